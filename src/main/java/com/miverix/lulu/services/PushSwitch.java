package com.miverix.lulu.services;

/**
 * Reads the saved list of game names off the main thread.
 */
public class PushSwitch implements Runnable {

    private final FloatWindowService service;

    public PushSwitch(FloatWindowService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.loadGameNames();
    }
}
