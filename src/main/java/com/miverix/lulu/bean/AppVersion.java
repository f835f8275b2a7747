package com.miverix.lulu.bean;

import java.io.Serializable;

/**
 * The app version that the login reply's "android_metadata" describes, handed to the update
 * dialog.
 */
public class AppVersion implements Serializable {
}
