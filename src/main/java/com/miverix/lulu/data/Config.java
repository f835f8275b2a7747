package com.miverix.lulu.data;

/**
 * Hosts and page addresses of the servers. DragonApp picks them per build (release, debug, QA);
 * a host named by its system property ({@link #PROP_API_URL}, {@link #PROP_IM_HOST},
 * {@link #PROP_IM_TRANSFER_URL}, {@link #PROP_FAQ_DATA_URL}) replaces the picked one, so that a run
 * can point every client at servers of its own (the tests and RunApp point them at the stand-ins on
 * 127.0.0.1).
 */
public class Config {

    /** Base URL of the API server, e.g. http://127.0.0.1:8080 */
    public static final String PROP_API_URL = "lulu.api.url";
    /** Host of the IM auth server (the same setting IMConfig reads) */
    public static final String PROP_IM_HOST = "im.auth.host";
    /** Base URL of the IM file store (the same setting IMConfig reads) */
    public static final String PROP_IM_TRANSFER_URL = "im.transfer.url";
    /** Base URL of the FAQ entry pages (the voice-ball help) */
    public static final String PROP_FAQ_DATA_URL = "lulu.faqdata.url";

    /** API server (DragonApi) and its web pages */
    public static String DRAGON_URL;
    /** IM auth server: a host name or IP, or a URL whose host is resolved */
    public static String IM_AUTH_TOKEN_HOST;
    /** IM file store */
    public static String IM_TRANSGER_URL;
    /** Guild level page, the guild id appended */
    public static String LV_URL;
    /** FAQ page, "?type=N" appended for one topic */
    public static String FAQ_URL;
    /** FAQ entry pages' host, "/API/FAQModule/faqdata.aspx?faqcode=CODE" appended for one entry */
    public static String FAQ_DATA_URL = "http://api.faq.example";
    /** User agreement page */
    public static String agreeUrl;

    static {
        useHostSetting();
    }

    /**
     * Applies the system properties over the hosts picked so far; called where the build's hosts
     * are picked, before the page addresses are derived from DRAGON_URL.
     */
    public static void useHostSetting() {
        DRAGON_URL = System.getProperty(PROP_API_URL, DRAGON_URL);
        IM_AUTH_TOKEN_HOST = System.getProperty(PROP_IM_HOST, IM_AUTH_TOKEN_HOST);
        IM_TRANSGER_URL = System.getProperty(PROP_IM_TRANSFER_URL, IM_TRANSGER_URL);
        FAQ_DATA_URL = System.getProperty(PROP_FAQ_DATA_URL, FAQ_DATA_URL);
        agreeUrl = DRAGON_URL + "/Index/agree.html";
    }
}
