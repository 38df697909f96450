/*
 * Downloads the update APK on a worker thread into a temporary file, then renames it to the target
 * file and hands control back to the Dashboard's UI thread. Progress, install and failure each go
 * back as a separate runnable (ProgressUpdater, InstallRunnable, FailureRunnable) posted with
 * runOnUiThread. Each of those runnables reads this object's dashboard and targetFile fields,
 * which is why they are package-visible.
 */
package in.ludo.ninja;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.AppUtils;
import unnamed.Logger;
import unnamed.TournamentRegistry;

@Instrumented
class ApkDownloader implements Runnable {
    final Dashboard dashboard;
    final File tempFile;
    final File targetFile;
    ApkDownloader(Dashboard dashboard, File tempFile, File targetFile) {
        this.dashboard = dashboard;
        this.tempFile = tempFile;
        this.targetFile = targetFile;
    }

    @Override
    public void run() {
        FileOutputStream fos = null;
        InputStream input = null;
        HttpURLConnection connection = null;
        try {
            // With no APK URL there is nothing to stream, so the else branch opens the update URL
            // instead of downloading.
            if(TournamentRegistry.updateInfo.apkUrl != null && !TournamentRegistry.updateInfo.apkUrl.isEmpty()) {
                fos = new FileOutputStream(tempFile);
                URL url = new URL(TournamentRegistry.updateInfo.apkUrl);
                connection = (HttpURLConnection) URLConnectionInstrumentation.openConnection(url.openConnection());
                connection.connect();
                int fileLength = connection.getContentLength();
                // The length is unknown (-1) for chunked responses
                input = fileLength > 0
                        ? new BufferedInputStream(connection.getInputStream(), fileLength)
                        : new BufferedInputStream(connection.getInputStream());
                byte[] data = new byte[1024];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    int percentage = 50;
                    // Percent comes from bytes read so far: with fileLength 2,048,000 and total
                    // 1,024,000 it is 1,024,000*100/2,048,000 = 50. total is a long, so total*100
                    // stays exact past about 21 MB. When the length is unknown the bar holds at
                    // 50.
                    if (fileLength > 0) percentage = (int) (total * 100 / fileLength);
                    // One ProgressUpdater is posted for every chunk of up to 1024 bytes read.
                    dashboard.runOnUiThread(new ProgressUpdater(this, percentage));
                    fos.write(data, 0, count);
                }
                fos.flush();
                input.close();
                fos.close();
                // The file only takes the target name after the stream has been read to the end,
                // and downloadOrInstallUpdate installs an existing target file directly without
                // downloading again.
                tempFile.renameTo(targetFile);
                dashboard.runOnUiThread(new InstallRunnable(this));
            }
            else {
                AppUtils.openUpdateUrl(dashboard);
            }
        } catch (Exception e) {
            Logger.logError(e);
            // Any failure, from a malformed URL to a broken stream, posts FailureRunnable, which
            // dismisses the dialog and opens the update URL.
            dashboard.runOnUiThread(new FailureRunnable(this));
            Logger.logError(e);
        } finally {
            // These closes cover the paths where an exception fired before the explicit closes
            // above; closing an already closed stream again has no effect.
            closeQuietly(input);
            closeQuietly(fos);
            if (connection != null) connection.disconnect();
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
