/*
 * A FrameLayout with no logic of its own; the DefaultBehavior annotation makes a parent
 * CoordinatorLayout attach FooterFrameLayoutBehaviour, so the footer follows snackbars and hides
 * or shows on vertical scrolls.
 */
package com.lorvotro.mobile.components;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.widget.FrameLayout;

@CoordinatorLayout.DefaultBehavior(FooterFrameLayoutBehaviour.class)
public class FooterFrameLayout extends FrameLayout {
    public FooterFrameLayout(@NonNull Context context) {
        super(context);
    }

    public FooterFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FooterFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
