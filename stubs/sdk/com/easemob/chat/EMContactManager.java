// Stand-in for the Easemob chat SDK 2.x (com.easemob, not served by any registry): the
// signed-in user's contacts and black list, kept in memory on this device (no chat server).
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EMContactManager {

    private static final EMContactManager INSTANCE = new EMContactManager();

    private final Set<String> contacts = new LinkedHashSet<String>();
    private final Set<String> blackList = new LinkedHashSet<String>();

    public static EMContactManager getInstance() {
        return INSTANCE;
    }

    public List<String> getContactUserNames() throws EaseMobException {
        return new ArrayList<String>(contacts);
    }

    public void addContact(String userName, String reason) throws EaseMobException {
        contacts.add(userName);
    }

    public void deleteContact(String userName) throws EaseMobException {
        contacts.remove(userName);
    }

    public void addUserToBlackList(String userName, boolean both) throws EaseMobException {
        blackList.add(userName);
    }

    public void deleteUserFromBlackList(String userName) throws EaseMobException {
        blackList.remove(userName);
    }

    public List<String> getBlackListUsernamesFromServer() throws EaseMobException {
        return new ArrayList<String>(blackList);
    }
}
