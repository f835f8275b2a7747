// Stand-in for the Easemob chat SDK 2.x (com.easemob, not served by any registry): a chat
// user.
package com.easemob.chat;

public class EMContact {

    protected String username;

    public String getUsername() {
        return username;
    }
}
