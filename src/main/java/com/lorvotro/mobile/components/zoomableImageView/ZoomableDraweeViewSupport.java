/*
 * Forwards touches, once a ZoomableImageListener is set and zoom is on, to a pinch detector built
 * around that listener and to a double-tap detector that calls its toggleZoom. Until then, or with
 * zoom off, touches get the view's default handling. Each AbstractDraweeController passed to
 * setController gets the one shared LoadListener. That listener forwards final-image and failure
 * events to whatever listener is set on it, before or after the controller.
 */
package com.lorvotro.mobile.components.zoomableImageView;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * A Fresco image view that zooms by pinching (and by a double tap, where enabled); its ZoomableImageListener scales
 * it. Its load listener hands the controller's load events on to the listener set on it.
 */
public class ZoomableDraweeViewSupport extends SimpleDraweeView {
    private final LoadListener loadListener = new LoadListener();
    private boolean zoomEnabled = true;
    private boolean doubleTapEnabled = true;
    private ZoomableImageListener zoomableImageListener;
    private ScaleGestureDetector scaleDetector;
    private final GestureDetector tapDetector;

    public ZoomableDraweeViewSupport(Context context) {
        this(context, null);
    }

    public ZoomableDraweeViewSupport(Context context, AttributeSet attrs) {
        super(context, attrs);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Returning false leaves the double tap unhandled when it is switched off or no
                // listener is set yet.
                if (!doubleTapEnabled || zoomableImageListener == null) return false;
                zoomableImageListener.toggleZoom();
                return true;
            }
        });
    }

    public LoadListener getLoadListener() {
        return loadListener;
    }

    public void setZoomEnabled(boolean enabled) {
        zoomEnabled = enabled;
    }

    public void setDoubleTapEnabled(boolean enabled) {
        doubleTapEnabled = enabled;
    }

    public void setZoomableImageListener(ZoomableImageListener listener) {
        zoomableImageListener = listener;
        // The pinch detector is rebuilt around each new listener, so pinches always scale through
        // the listener set last.
        scaleDetector = new ScaleGestureDetector(getContext(), listener);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setController(DraweeController controller) {
        if (controller instanceof AbstractDraweeController) {
            ((AbstractDraweeController) controller).addControllerListener(loadListener);
        }
        super.setController(controller);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // scaleDetector stays null until setZoomableImageListener runs, so early touches fall
        // through to the default handling.
        if (!zoomEnabled || scaleDetector == null) return super.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        tapDetector.onTouchEvent(event);
        // Both detectors see every event, and returning true claims the whole gesture so its later
        // move and up events reach them too.
        return true;
    }

    /** Hands the image's load events on to one listener. */
    public static class LoadListener extends BaseControllerListener<ImageInfo> {
        private ControllerListener<ImageInfo> listener;

        public void setListener(ControllerListener<ImageInfo> listener) {
            this.listener = listener;
        }

        @Override
        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
            if (listener != null) listener.onFinalImageSet(id, imageInfo, animatable);
        }

        @Override
        public void onFailure(String id, Throwable throwable) {
            if (listener != null) listener.onFailure(id, throwable);
        }
    }
}
