package com.lorvotro.mobile.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * The older home screen's view animations: a bar sliding in over the toolbar and out again, and
 * the transition of a screen it opens.
 */
public final class AnimationHelper {

    /** The view slides along its width, from (or to) its end side. */
    public static final int EDGE_END = 1;

    private AnimationHelper() {
    }

    /**
     * Shows the view sliding in from the given edge ({@link #EDGE_END} along its width, else from
     * above), over {@code tenths} tenths of a second. The animation is returned unstarted.
     */
    public static Animator slideIn(final View view, int edge, int tenths) {
        float from = offset(view, edge);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, property(edge), from, 0f);
        animator.setDuration(tenths * 100L);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }
        });
        return animator;
    }

    /**
     * Slides the view out towards the given edge over {@code tenths} tenths of a second, then hides
     * it (and puts it back in place). The animation is returned unstarted.
     */
    public static Animator slideOut(final View view, final int edge, int tenths) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, property(edge), 0f, offset(view, edge));
        animator.setDuration(tenths * 100L);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                if (edge == EDGE_END) {
                    view.setTranslationX(0f);
                } else {
                    view.setTranslationY(0f);
                }
            }
        });
        return animator;
    }

    /** The transition of a screen opened from the home screen. */
    public static void applyTransition(Activity activity) {
        AnimationUtils.applyTransition(activity);
    }

    private static String property(int edge) {
        return edge == EDGE_END ? "translationX" : "translationY";
    }

    /** How far off its place the view starts or ends: its width towards its end side, or its height upwards. */
    private static float offset(View view, int edge) {
        if (edge == EDGE_END) {
            boolean rtl = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
            return rtl ? -view.getWidth() : view.getWidth();
        }
        return -view.getHeight();
    }
}
