/*
 * A single shared map of contacts keyed by peer id.
 */
package com.prinetra.im.imservice.manager;

import com.prinetra.im.db.entity.UserEntity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The IM contacts the screens have loaded, by IM id (peer id).
 */
public class ContactManager {

    private static ContactManager instance;

    private final Map<Integer, UserEntity> userMap = new ConcurrentHashMap<Integer, UserEntity>();

    public static synchronized ContactManager getInstance() {
        if (instance == null) {
            instance = new ContactManager();
        }
        return instance;
    }

    public Map<Integer, UserEntity> getUserMap() {
        // Returns the live map, so callers' puts change it for everyone; ConcurrentHashMap rejects
        // null keys and values.
        return userMap;
    }
}
