package com.miverix.lulu.services;

/**
 * Downloads the new version's package off the main thread, then tells the service's handler
 * whether anything arrived (message 1) or not (message 0).
 */
class DownloadTask implements Runnable {

    static final int DOWNLOADED = 1;
    static final int FAILED = 0;

    private final UpgradeService service;

    DownloadTask(UpgradeService service) {
        this.service = service;
    }

    @Override
    public void run() {
        long bytes = service.downloadFile(service.url);
        service.handler.sendEmptyMessage(bytes > 0 ? DOWNLOADED : FAILED);
    }
}
