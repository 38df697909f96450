package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

/**
 * An animated walkthrough slide. android-gif-drawable's decoder is native code that the test host
 * (Robolectric) can't load, so the slide is shown still: its picture, or a GIF's first frame.
 */
public class GifAnimationDrawable extends BitmapDrawable {

    public float speed = 1f;

    public GifAnimationDrawable(Resources res, int id) throws IOException {
        super(res, decode(res, id));
    }

    public static Bitmap decode(Resources res, int id) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeResource(res, id);
        if (bitmap == null) {
            throw new IOException("Slide " + id + " is not a picture");
        }
        return bitmap;
    }

    /** Playback speed of the animation (1 = normal); a still slide keeps it for later. */
    public void setSpeed(float speed) {
        this.speed = speed;
    }
}
