package com.lorvotro.mobile.utils;

import android.app.Activity;
import android.content.Context;
import android.view.animation.Animation;

import com.lorvotro.mobile.R;

/** Animations of the older screens. */
public final class AnimationUtils {

    private AnimationUtils() {
    }

    public static Animation loadAnimation(Context context, int animRes) {
        return android.view.animation.AnimationUtils.loadAnimation(context, animRes);
    }

    /** The opening screen slides in from the right while the one below slides out to the left. */
    public static void animateOpen(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /** The same opening transition, as the home page names it. */
    public static void applyTransition(Activity activity) {
        animateOpen(activity);
    }

    /** The same opening transition, as the post-a-listing form names it. */
    public static void animateTransition(Activity activity) {
        animateOpen(activity);
    }

    /** The closing screen slides out to the right while the one below slides back in from the left. */
    public static void finishWithAnimation(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
