// Stand-in for the Easemob chat SDK 2.x (com.easemob, not served by any registry): a call
// the chat server refused.
package com.easemob.exceptions;

public class EaseMobException extends Exception {

    public EaseMobException(String message) {
        super(message);
    }
}
