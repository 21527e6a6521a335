/*
 * Image view that shows a circular progress arc sized from the view's first measured width. The
 * constructor loads a clockwise rotation animation set to repeat forever, picks a default color
 * and thickness, and hides the view. onMeasure then records the width once and builds the arc
 * drawable through getArc, which fills in a default radius when none was set.
 */
package com.lorvotro.presentation.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.lorvotro.mobile.components.CircularProgressDrawable;
import com.lorvotro.presentation.R;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingView extends AppCompatImageView {
    public final Animation animation;
    /**
     * Minus one means the view has not been measured yet; onMeasure sets this only once.
     */
    public int size;
    public int color;
    public int thickness;
    /**
     * Minus one asks getArc to derive the radius from the measured size.
     */
    public int radius;

    public LoadingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        Animation loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.clockwise_rotation);
        Intrinsics.checkNotNullExpressionValue(loadAnimation, "AnimationUtils.loadAnima….clockwise_rotation\n    )");
        this.animation = loadAnimation;
        this.size = -1;
        this.color = ContextCompat.getColor(context, R.color.n200);
        this.thickness = getResources().getDimensionPixelSize(R.dimen._2sdp);
        this.radius = -1;
        loadAnimation.setRepeatCount(Animation.INFINITE);
        // The view keeps its layout space but is not drawn until it is shown.
        setVisibility(View.INVISIBLE);
    }

    private final CircularProgressDrawable getArc() {
        // Default radius is a quarter of the measured width
        if (this.radius == -1) {
            // For example, a 100 px wide view gets radius 25, and the arc's outer bound is 25 plus
            // the thickness.
            this.radius = this.size / 4;
        }
        return new CircularProgressDrawable(0.0f, 270.0f, this.color, this.radius, this.radius + this.thickness);
    }

    public final int getColor() {
        return this.color;
    }

    public final int getRadius() {
        return this.radius;
    }

    public final int getThickness() {
        return this.thickness;
    }

    @Override // android.widget.ImageView, android.view.View
    public void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        int measuredWidth = getMeasuredWidth();
        // Returns early when the size is already set or the width is still zero, so later measure
        // passes never rebuild the drawable.
        if (this.size != -1 || measuredWidth <= 0) {
            return;
        }
        this.size = measuredWidth;
        setImageDrawable(getArc());
    }

    /**
     * These setters change the arc only if they are called before the first positive measurement,
     * because the drawable is built once.
     */
    public final void setColor(int i) {
        this.color = i;
    }

    public final void setRadius(int i) {
        this.radius = i;
    }

    public final void setThickness(int i) {
        this.thickness = i;
    }
}
