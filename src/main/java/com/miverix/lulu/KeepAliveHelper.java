package com.miverix.lulu;

/**
 * What keeps a service of the app alive (KeepService holds one for the float window's process).
 */
public interface KeepAliveHelper {
}
