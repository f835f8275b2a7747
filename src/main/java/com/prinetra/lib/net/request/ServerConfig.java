package com.prinetra.lib.net.request;

/**
 * The hosts of the old API and IM servers. Both are settings: the system properties
 * prinetra.apiHost and prinetra.imHost (a run points them at its stand-ins; unset, the loopback
 * host); the launch screen's debug mode swaps them.
 */
public class ServerConfig {

    public static String apiHost = System.getProperty("prinetra.apiHost", "http://127.0.0.1:8080/api");
    public static String imHost = System.getProperty("prinetra.imHost", "127.0.0.1");
}
