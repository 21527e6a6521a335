package com.lorvotro.mobile.components.zoomableImageView;

import android.view.ScaleGestureDetector;
import android.view.View;

/** Scales its image view with a pinch, between its own size and MAX_SCALE; a double tap toggles the two. */
public class ZoomableImageListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    static final float MAX_SCALE = 3f;
    private final View view;

    public ZoomableImageListener(View view) {
        this.view = view;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        setScale(view.getScaleX() * detector.getScaleFactor());
        return true;
    }

    void toggleZoom() {
        setScale(view.getScaleX() > 1f ? 1f : MAX_SCALE);
    }

    private void setScale(float scale) {
        float bounded = Math.max(1f, Math.min(MAX_SCALE, scale));
        view.setScaleX(bounded);
        view.setScaleY(bounded);
    }
}
