package com.lorvotro.mobile.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;

/**
 * An AppCompatImageView whose overrides of the drawable and drawable-state methods pass straight
 * to the parent. It asks for one extra slot in each drawable state array.
 */
public class TintableImageView extends AppCompatImageView {

    private static final int[] checkableStateSet = new int[] {
            android.R.attr.state_checked, android.R.attr.checkable
    };

    @Override protected void drawableStateChanged() {
        super.drawableStateChanged();
    }

    @Override public int[] onCreateDrawableState(int extraSpace) {
        // One more slot than the caller asked for is reserved in the state array that super
        // builds.
        return super.onCreateDrawableState(extraSpace + 1);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
    }

    protected TintableImageView(Context context) {
        super(context);
    }
}
