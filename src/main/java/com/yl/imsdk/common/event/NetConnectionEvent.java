/*
 * Carries one boolean, set by the constructor and exposed as a public mutable field.
 */
package com.yl.imsdk.common.event;

public class NetConnectionEvent {

    public boolean connection = false;

    public NetConnectionEvent(boolean connection) {
        this.connection = connection;
    }
}
