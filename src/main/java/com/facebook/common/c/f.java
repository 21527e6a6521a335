package com.facebook.common.c;

import android.content.Context;
import android.widget.Toast;

/**
 * App helper of the older screens that the shrinker kept under this package name (written from its
 * callers, the chat settings and nickname screens): shows a message as a toast.
 */
public final class f {

    private f() {
    }

    /** Short toast of a text. */
    public static void d(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
