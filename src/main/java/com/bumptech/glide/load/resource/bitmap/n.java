package com.bumptech.glide.load.resource.bitmap;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * App code under a library package name: the shrinker's merged view helpers (written from the shop
 * cards' calls): show an image address in a drawee view, read a colour resource.
 */
public final class n {
    private n() {
    }

    public static void a(SimpleDraweeView view, String url) {
        view.setImageURI(url);
    }

    public static int a(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
