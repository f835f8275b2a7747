/* Stand-in for the UMeng Social SDK (share and third-party login, not served by any registry):
 * only the members the app calls. No platform app is reached: every login and share answers, on
 * the main thread, as a user who cancels. */
package com.umeng.socialize.exception;

public class SocializeException extends Exception {
    public SocializeException(String message) {
        super(message);
    }
}
