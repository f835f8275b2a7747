package com.prinetra.lib.net.request;

/**
 * The hosts of the old API and IM servers. Both are settings: the system properties
 * prinetra.apiHost and prinetra.imHost (a run points them at its stand-ins); the launch screen's
 * debug mode swaps them.
 */
public class ServerConfig {

    public static String apiHost = System.getProperty("prinetra.apiHost");
    public static String imHost = System.getProperty("prinetra.imHost");
}
