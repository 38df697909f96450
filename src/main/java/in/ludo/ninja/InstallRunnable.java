/*
 * Posted by ApkDownloader once the APK is saved; on the UI thread it dismisses the update dialog
 * and installs the target file, but only while that dialog is still showing.
 */
package in.ludo.ninja;

class InstallRunnable implements Runnable {
    private final ApkDownloader downloader;

    InstallRunnable(ApkDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void run() {
        if (Dashboard.getUpdateDialog(downloader.dashboard) != null && Dashboard.getUpdateDialog(downloader.dashboard).isShowing()) {
            Dashboard.getUpdateDialog(downloader.dashboard).dismiss();
            Dashboard.installDownloadedApk(downloader.dashboard, downloader.targetFile);
        }
    }
}
