package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for Glide's RequestBuilder: downloads the URL on a worker thread, decodes it and hands
 * the drawable to the target on the main thread. A failed load leaves the target as it was.
 */
public class RequestBuilder<TranscodeType> {

    public static final ExecutorService executor = Executors.newFixedThreadPool(2);

    public final Context context;
    public final boolean gif;
    public String url;
    public RequestOptions options = new RequestOptions();

    RequestBuilder(Context context, boolean gif) {
        this.context = context;
        this.gif = gif;
    }

    public RequestBuilder<TranscodeType> load(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder<TranscodeType> apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    public ImageViewTarget<TranscodeType> into(ImageView view) {
        return into(new ImageViewTarget<TranscodeType>(view) {
            @Override
            protected void setResource(TranscodeType resource) {
                view.setImageDrawable((Drawable) resource);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public <Y extends ImageViewTarget<TranscodeType>> Y into(Y target) {
        if (url == null || url.isEmpty()) {
            return target;
        }
        String source = url;
        Handler main = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        bytes.write(buffer, 0, n);
                    }
                }
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes.toByteArray(), 0, bytes.size());
                if (bitmap == null) {
                    return;
                }
                Drawable drawable = gif ? new GifDrawable(context.getResources(), bitmap)
                        : new BitmapDrawable(context.getResources(), bitmap);
                main.post(() -> target.onResourceReady((TranscodeType) drawable));
            } catch (Exception e) {
                Log.w("Glide", "Load failed: " + source, e);
            }
        });
        return target;
    }
}
