/*
 * The setters only store the colours, places, thumb, label and listener, and refresh makes them
 * take effect. onMeasure sizes the height from the thumb and the label. onDraw draws the track
 * line, then the label's mark and text, then the thumb. onTouchEvent turns a touch's x into a
 * percent through setProgress, so the same 0 to 100 clamp applies. The track is inset by half a
 * thumb at each end, so the thumb's centre reaches both ends.
 */
package com.lorvotro.mobile.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A seekbar over coloured price bands (used by the post form's price field): the
 * track is a gradient of {@link #setColors colours} placed at {@link #setPositions fractions} of
 * its length, the thumb sits at the progress (a percent of the track), and an optional
 * {@link SeekbarLabel} marks a place with a text above it. Dragging the thumb tells the
 * {@link OnProgressChangeListener} the new percent.
 */
public class SSeekbar extends View {

    private int[] colors = new int[0];
    private float[] positions = new float[0];
    private Drawable thumb;
    private SeekbarLabel label;
    private double progress;
    private OnProgressChangeListener listener;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Stroke width of the track line, 4dp turned to pixels once at construction.
     */
    private final float trackHeight;

    public SSeekbar(Context context) {
        this(context, null);
    }

    public SSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackHeight = dp(4);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setColors(int[] colors) {
        // Null becomes an empty array, so onDraw's length checks never meet null; the array is
        // kept as given, not copied.
        this.colors = colors == null ? new int[0] : colors;
    }

    public void setPositions(float[] positions) {
        this.positions = positions == null ? new float[0] : positions;
    }

    public void setThumb(int drawableRes) {
        thumb = ContextCompat.getDrawable(getContext(), drawableRes);
    }

    public void setLabel(SeekbarLabel label) {
        this.label = label;
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    /** Moves the thumb to {@code percent} of the track (kept within 0 and 100); the listener is not told. */
    public void setProgress(double percent) {
        progress = Math.max(0d, Math.min(100d, percent));
        invalidate();
    }

    public double getProgress() {
        return progress;
    }

    /** Redraws the track after its colours, places, thumb or label changed. */
    public void refresh() {
        // Dropping the shader means that, once the colours are emptied, the track draws in the
        // paint's plain colour and not the last gradient.
        trackPaint.setShader(null);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a thumb, 20dp is assumed, matching the 10dp half used by thumbHalf and the track
        // insets.
        int thumbSize = thumb != null ? thumb.getIntrinsicHeight() : (int) dp(20);
        // Example at density 2 and font scale 1: textSize 12, markHeight 8 and textMargin 4 add 24
        // + 16 + 8 = 48px above the thumb.
        int labelSize = label != null ? (int) (sp(label.textSize) + dp(label.markHeight) + dp(label.textMargin)) : 0;
        int height = thumbSize + labelSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = trackLeft();
        float right = trackRight();
        // Centre line of the thumb and track, half a thumb above the bottom padding; the label's
        // space lies above it.
        float centerY = getHeight() - getPaddingBottom() - thumbHalf();
        // A gradient needs exactly one place per colour. One colour, or lengths that differ, draws
        // the plain first colour. No colours keeps the paint's colour as it is.
        if (colors.length > 1 && positions.length == colors.length) {
            trackPaint.setShader(new LinearGradient(left, 0, right, 0, colors, positions, Shader.TileMode.CLAMP));
        } else if (colors.length > 0) {
            trackPaint.setShader(null);
            trackPaint.setColor(colors[0]);
        }
        trackPaint.setStrokeWidth(trackHeight);
        canvas.drawLine(left, centerY, right, centerY, trackPaint);
        if (label != null) {
            // The mark's x, e.g. left 20, right 220 and position 25 give 20 + 200 * 25 / 100 = 70.
            float x = left + (right - left) * label.position / 100f;
            labelPaint.setColor(label.textColor);
            labelPaint.setStrokeWidth(dp(1));
            float markTop = centerY - thumbHalf() - dp(label.markHeight);
            // The mark runs from above the thumb down to the track's centre; the thumb, drawn
            // later, covers its lower part.
            canvas.drawLine(x, markTop, x, centerY, labelPaint);
            labelPaint.setTextSize(sp(label.textSize));
            labelPaint.setTypeface(label.typeface);
            labelPaint.setTextAlign(Paint.Align.CENTER);
            labelPaint.setShadowLayer(dp(label.shadowRadius), 0, 0, label.shadowColor);
            if (label.text != null) {
                canvas.drawText(label.text, x, markTop - dp(label.textMargin), labelPaint);
            }
            // The mark line of the next draw is drawn before the shadow is set, so clearing it
            // here keeps that line without a shadow.
            labelPaint.clearShadowLayer();
        }
        if (thumb != null) {
            // Same mapping as the label: progress 50 on left 20, right 220 gives x 120, and the
            // bounds centre the thumb there.
            int x = (int) (left + (right - left) * progress / 100d);
            int halfWidth = thumb.getIntrinsicWidth() / 2;
            int halfHeight = thumb.getIntrinsicHeight() / 2;
            thumb.setBounds(x - halfWidth, (int) centerY - halfHeight, x + halfWidth, (int) centerY + halfHeight);
            thumb.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the gesture while the thumb is
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float width = trackRight() - trackLeft();
                // Width is zero or less when the view is no wider than one thumb; the check avoids
                // dividing by it.
                if (width > 0) {
                    // A touch left of the track, e.g. x 10 with left 20, gives a negative percent
                    // that setProgress clamps to 0. The listener hears down, each move and up,
                    // even when the value has not changed.
                    setProgress((event.getX() - trackLeft()) / width * 100d);
                    if (listener != null) {
                        listener.onProgressChange(progress);
                    }
                }
                // Down, move and up are consumed even when the width check skips the update.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float thumbHalf() {
        return thumb != null ? thumb.getIntrinsicHeight() / 2f : dp(10);
    }

    private float trackLeft() {
        // Half the thumb's width, or 10dp without a thumb, from the left padding.
        return getPaddingLeft() + (thumb != null ? thumb.getIntrinsicWidth() / 2f : dp(10));
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - (thumb != null ? thumb.getIntrinsicWidth() / 2f : dp(10));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
