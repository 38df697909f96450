package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.share.model.ShareMediaContent;

/**
 * Stand-in for the Facebook SDK's ShareDialog: there is no Facebook app or account here, so
 * show() opens nothing (as the real dialog does when it cannot share).
 */
public class ShareDialog {

    public enum Mode { AUTOMATIC }

    public final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(ShareMediaContent content, Mode mode) {
    }
}
