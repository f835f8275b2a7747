package com.miverix.lulu.services;

import com.prinetra.im.imservice.support.GroupUpdateListener;

import de.greenrobot.event.EventBus;

/**
 * KickOutService's link to the IM service: once the service is bound, KickOutService keeps it and
 * starts hearing the IM's offline events.
 */
class KickOutListener extends GroupUpdateListener {

    private final KickOutService service;

    KickOutListener(KickOutService service) {
        this.service = service;
    }

    @Override
    public void onIMServiceConnected() {
        service.imService = getIMService();
        if (!EventBus.getDefault().isRegistered(service)) {
            EventBus.getDefault().register(service);
        }
    }
}
