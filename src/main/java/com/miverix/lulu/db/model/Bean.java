/*
 * Empty base class; each subclass inherits INoProguard through it.
 */
package com.miverix.lulu.db.model;

import com.belvaro.lulu.net.utils.INoProguard;

public class Bean implements INoProguard {
}
