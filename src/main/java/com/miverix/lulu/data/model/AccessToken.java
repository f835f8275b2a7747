/*
 * Empty persistable, Serializable model with no fields or methods of its own.
 */
package com.miverix.lulu.data.model;

import com.obsadex.android.artemis.activeandroid.Model;

import java.io.Serializable;

public class AccessToken extends Model implements Serializable {
}
