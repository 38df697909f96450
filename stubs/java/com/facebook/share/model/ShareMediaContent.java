package com.facebook.share.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Facebook SDK's ShareMediaContent: the photos of one share. */
public class ShareMediaContent {

    public final List<SharePhoto> media;

    ShareMediaContent(Builder builder) {
        this.media = builder.media;
    }

    public static class Builder {
        final List<SharePhoto> media = new ArrayList<>();

        public Builder addMedium(SharePhoto medium) {
            media.add(medium);
            return this;
        }

        public ShareMediaContent build() {
            return new ShareMediaContent(this);
        }
    }
}
