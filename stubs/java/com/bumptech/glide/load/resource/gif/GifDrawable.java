package com.bumptech.glide.load.resource.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/** Stand-in for Glide's GifDrawable: the stand-in loader shows a GIF's first frame, still. */
public class GifDrawable extends BitmapDrawable {

    public GifDrawable(Resources res, Bitmap firstFrame) {
        super(res, firstFrame);
    }
}
