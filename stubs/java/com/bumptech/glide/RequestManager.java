package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

/** Stand-in for Glide's RequestManager: starts image requests (see Glide). */
public class RequestManager {

    public final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder<Drawable> load(String url) {
        return asDrawable().load(url);
    }

    public RequestBuilder<Drawable> asDrawable() {
        return new RequestBuilder<>(context, false);
    }

    public RequestBuilder<GifDrawable> asGif() {
        return new RequestBuilder<>(context, true);
    }
}
