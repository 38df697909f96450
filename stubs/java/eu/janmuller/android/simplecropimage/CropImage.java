package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import java.io.FileOutputStream;

/**
 * Stand-in for simplecropimage's CropImage activity (the library is not served). It crops at once,
 * with no crop frame to drag: the largest centred area of the picture at "image-path" with the
 * "aspectX":"aspectY" ratio is kept (pictures over 1024 px are first scaled down, as the library
 * does), written back to the same file as JPEG, and returned as RESULT_OK with "image-path".
 * A picture it can't read or write returns RESULT_CANCELED.
 */
public class CropImage extends Activity {

    public static final String IMAGE_PATH = "image-path";
    public static final String ASPECT_X = "aspectX";
    public static final String ASPECT_Y = "aspectY";
    public static final int IMAGE_MAX_SIZE = 1024;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(IMAGE_PATH);
        int aspectX = getIntent().getIntExtra(ASPECT_X, 0);
        int aspectY = getIntent().getIntExtra(ASPECT_Y, 0);
        if (path != null && crop(path, aspectX, aspectY)) {
            Intent result = new Intent();
            result.putExtra(IMAGE_PATH, path);
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /** Crops the file in place; no aspect (0) keeps the whole picture. */
    public static boolean crop(String path, int aspectX, int aspectY) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > IMAGE_MAX_SIZE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap source = BitmapFactory.decodeFile(path, options);
            if (source == null) {
                return false;
            }
            int width = source.getWidth(), height = source.getHeight();
            if (aspectX > 0 && aspectY > 0) {
                if ((long) width * aspectY > (long) height * aspectX) {
                    width = (int) ((long) height * aspectX / aspectY);
                } else {
                    height = (int) ((long) width * aspectY / aspectX);
                }
            }
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
            try (FileOutputStream out = new FileOutputStream(path)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return true;
        } catch (Exception e) {
            Log.e("CropImage", "crop failed", e);
            return false;
        }
    }
}
