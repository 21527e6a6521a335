package com.facebook.common.c;

import android.content.Context;
import androidx.navigation.s;
import com.lorvotro.mobile.utils.ChatSettings;

import java.util.List;

/**
 * App helpers the older screens call under this name (not Fresco's): toasts, an empty-list check and
 * the e-mail check, as androidx.navigation.s has them, and whether chat is on.
 */
public final class f {

    private f() {
    }

    /** True when the list is null or empty. */
    public static boolean a(List<?> items) {
        return s.a(items);
    }

    /** Short toast of a text. */
    public static void c(Context context, String message) {
        s.b(context, message);
    }

    /** Short toast of a text resource. */
    public static void d(Context context, int resId) {
        s.b(context, resId);
    }

    /** Short toast of a text. */
    public static void d(Context context, String message) {
        s.b(context, message);
    }

    /** Long toast of a text resource. */
    public static void e(Context context, int resId) {
        s.a(context, resId);
    }

    /** True when chat is on for this install ({@link ChatSettings}). */
    public static boolean u() {
        return ChatSettings.isChatEnabled();
    }

    /** True when the text is a well-formed e-mail address. */
    public static boolean o(String email) {
        return s.c(email);
    }
}
