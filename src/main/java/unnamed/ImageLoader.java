/*
 * Fetches a picture over HTTP on a worker thread from a shared pool, decodes it, then sends it
 * back to the UI thread to set on the view and report to the optional callback. One shared
 * instance, made on first getInstance, owns the pool.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Loads a picture from a URL on a worker thread and shows it in an ImageView. */
public class ImageLoader {

    public interface Callback {
        void onLoaded(Bitmap bitmap);
    }

    public static ImageLoader instance;
    /**
     * At most two downloads run at once; further ones wait in the pool's queue.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(2);

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /** A drawable of the app's own. */
    public void loadResource(Context context, int resId, ImageView view) {
        view.setImageResource(resId);
    }

    public void load(Context context, String url, ImageView view) {
        load(context, url, view, null);
    }

    /** A failed load leaves the view as it was; the callback hears only of a success. */
    public void load(Context context, String url, ImageView view, Callback callback) {
        // A null or empty URL, or a missing view, returns at once without queuing anything.
        if (url == null || url.isEmpty() || view == null) {
            return;
        }
        executor.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                Bitmap bitmap;
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                // A stream that is not a decodable image gives null, which is dropped the same way
                // as a network error.
                if (bitmap == null) {
                    return;
                }
                Runnable show = () -> {
                    view.setImageBitmap(bitmap);
                    if (callback != null) {
                        callback.onLoaded(bitmap);
                    }
                };
                // Views may only be changed on the UI thread: an Activity runs the update there,
                // and any other context queues it through the view.
                if (context instanceof Activity) {
                    ((Activity) context).runOnUiThread(show);
                } else {
                    view.post(show);
                }
            } catch (Exception e) {
                Logger.logError(e);
            }
        });
    }
}
