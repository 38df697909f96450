package com.bumptech.glide.request;

/** Stand-in for Glide's RequestOptions: the stand-in loader has no options to apply. */
public class RequestOptions {
}
