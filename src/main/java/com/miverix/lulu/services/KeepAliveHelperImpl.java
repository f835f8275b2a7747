package com.miverix.lulu.services;

import android.app.Service;

import com.miverix.lulu.KeepAliveHelper;

/**
 * KeepService's keep-alive helper: it holds the service it keeps.
 */
public class KeepAliveHelperImpl implements KeepAliveHelper {

    private final Service service;

    public KeepAliveHelperImpl(Service service) {
        this.service = service;
    }
}
