/*
 * Draws a single stroked arc with fixed angles and colour, whose thickness is the gap between the
 * two radii. The constructor sets these once, and each draw places the arc afresh at the centre of
 * the current bounds, so resizing needs no extra call.
 */
package com.lorvotro.mobile.components;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * An arc of a ring, centred in the bounds: from startAngle over sweepAngle degrees, between the inner and outer
 * radius, in one colour (LoadingView turns it).
 */
public class CircularProgressDrawable extends Drawable {
    private final float startAngle;
    private final float sweepAngle;
    private final int innerRadius;
    private final int outerRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircularProgressDrawable(float startAngle, float sweepAngle, int color, int innerRadius, int outerRadius) {
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
        this.innerRadius = innerRadius;
        this.outerRadius = outerRadius;
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        // A stroke of width outer minus inner, drawn along the middle radius, exactly covers the
        // ring between the radii. For example, radii 20 and 30 give a 10 px stroke on a 25 px
        // circle, which reaches from 20 to 30.
        paint.setStrokeWidth(outerRadius - innerRadius);
    }

    @Override
    public void draw(Canvas canvas) {
        float radius = (innerRadius + outerRadius) / 2f;
        float cx = getBounds().exactCenterX();
        float cy = getBounds().exactCenterY();
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // With useCenter false only the arc is drawn, with no wedge back to the centre.
        canvas.drawArc(oval, startAngle, sweepAngle, false, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
