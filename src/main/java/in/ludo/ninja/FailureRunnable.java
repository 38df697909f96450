/*
 * Posted to the UI thread by ApkDownloader after any download failure; it dismisses the update
 * dialog and opens the update URL.
 */
package in.ludo.ninja;

import unnamed.AppUtils;

class FailureRunnable implements Runnable {
    private final ApkDownloader downloader;

    FailureRunnable(ApkDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void run() {
        Dashboard.getUpdateDialog(downloader.dashboard).dismiss();
        AppUtils.openUpdateUrl(downloader.dashboard);
    }
}
