package com.miverix.lulu.util;

/**
 * The outcome of one call to the server, as ResultBase carries it.
 */
public class NetWork {

    public enum NetWorkStatus {
        SUCCEE_CODE, SERVER_ERROR_CODE
    }
}
