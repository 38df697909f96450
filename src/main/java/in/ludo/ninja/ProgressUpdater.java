/*
 * Carries one percentage from ApkDownloader's worker thread to the UI thread and applies it to the
 * update dialog while that dialog is showing; values of 100 or more are not applied.
 */
package in.ludo.ninja;

class ProgressUpdater implements Runnable {
    private final ApkDownloader downloader;
    private final int progress;
    ProgressUpdater(ApkDownloader downloader, int percentage) {
        this.downloader = downloader;
        this.progress = percentage;
    }

    @Override
    public void run() {
        if (Dashboard.getUpdateDialog(downloader.dashboard) != null && Dashboard.getUpdateDialog(downloader.dashboard).isShowing()) {
            if (progress < 100) {
                Dashboard.getUpdateDialog(downloader.dashboard).setProgress(progress);
            }
        }
    }
}
