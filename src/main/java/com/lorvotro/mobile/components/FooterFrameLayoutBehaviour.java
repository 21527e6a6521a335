/*
 * Moves a FooterFrameLayout inside a CoordinatorLayout in response to snackbars and nested
 * vertical scrolls. layoutDependsOn registers snackbars as dependencies, so CoordinatorLayout then
 * calls onDependentViewChanged to lift the footer above a snackbar and onDependentViewRemoved to
 * animate it back once the snackbar is gone. onStartNestedScroll accepts vertical scrolls so that
 * onNestedScroll receives them: a downward scroll slides and fades the footer out, an upward one
 * brings it back. The animating flag is shared between onNestedScroll and the hide animation's
 * listener and stops a second hide from starting while one is running.
 */
package com.lorvotro.mobile.components;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import com.lorvotro.mobile.log.Logger;
import com.lorvotro.mobile.log.LoggerFactory;

public class FooterFrameLayoutBehaviour extends CoordinatorLayout.Behavior<FooterFrameLayout> {
    /**
     * Static, so every instance of the behaviour reuses one interpolator for all of its
     * animations.
     */
    private static final Interpolator interpolator = new FastOutSlowInInterpolator();
    static Logger log = LoggerFactory.getLogger(FooterFrameLayoutBehaviour.class);
    /**
     * Set when the hide animation starts and cleared when it ends or is cancelled, or when a show
     * begins.
     */
    boolean animating = false;

    public FooterFrameLayoutBehaviour() {
    }

    public FooterFrameLayoutBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, FooterFrameLayout child, View dependency) {
        // Returning true only for snackbars means the two dependent-view callbacks below fire only
        // for them.
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, FooterFrameLayout child, View dependency) {
        if (dependency instanceof Snackbar.SnackbarLayout) {
            // Example: a snackbar 120 px tall at translation 120 gives 0, at 60 gives -60, and
            // fully shown at 0 gives -120, so the footer rises with it. Math.min keeps the footer
            // from moving down when the snackbar's translation exceeds its height.
            child.setTranslationY(Math.min(0, dependency.getTranslationY() - dependency.getHeight()));
        }
        // Returns false because only the child's translation changes, not its layout size or
        // position.
        return false;
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, FooterFrameLayout child, View dependency) {
        if (dependency instanceof Snackbar.SnackbarLayout) {
            // Animates only when the footer is displaced, and also restores alpha and scale so a
            // footer faded by a hide comes back fully visible.
            if (child.getTranslationY() != 0) {
                ViewCompat.animate(child)
                        .translationY(0)
                        .scaleX(1)
                        .scaleY(1)
                        .alpha(1)
                        .setInterpolator(interpolator)
                        .start();
            }
        }
    }

    // Slides the footer out while scrolling down and back in while scrolling up.
    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FooterFrameLayout child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // A positive dyConsumed means the content scrolled down; a hide already running is not
        // restarted.
        if (dyConsumed > 0 && (!animating)) {
            // Example: a footer measured at 100 px moves by 150 px. translationYBy adds to the
            // current translation rather than setting it.
            final int translation = (int) (child.getMeasuredHeight() * 1.5f);
            ViewCompat.animate(child)
                    .translationYBy(translation)
                    .alpha(0.0f)
                    .setInterpolator(interpolator)
                    .withLayer()
                    .setListener(new ViewPropertyAnimatorListener() {
                        private FooterFrameLayoutBehaviour behaviour = FooterFrameLayoutBehaviour.this;

                        @Override
                        public final void onAnimationStart(View view) {
                            behaviour.animating = true;
                        }

                        @Override
                        public final void onAnimationCancel(View view) {
                            behaviour.animating = false;
                        }

                        @Override
                        public final void onAnimationEnd(View view) {
                            behaviour.animating = false;
                        }
                    })
                    .start();
        } else if (dyConsumed < 0) {
            // The show animation uses no listener, so nothing else would clear the flag if it
            // replaced a running hide; it is reset here first so a later downward scroll can hide
            // again.
            animating = false;
            ViewCompat.animate(child)
                    .translationY(0)
                    .alpha(1)
                    .setInterpolator(interpolator)
                    .withLayer()
                    .setListener(null)
                    .start();
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FooterFrameLayout child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes, int type) {
        // Only an axes mask equal to exactly the vertical axis is accepted here; a mask with both
        // axes set fails this test and is left to the base class.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type);
    }
}
