/*
 * Reports a view's rectangle and center in window coordinates; with a null view both use location
 * 0 and size 0.
 */
package telmetec;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

public final class ViewLocation implements ChartListener {
    public final View view;

    public ViewLocation(View view) {
        this.view = view;
    }

    public final Rect getBounds() {
        int[] location = new int[2];
        View view = this.view;
        if (view != null) {
            view.getLocationInWindow(location);
        }
        int x = location[0];
        // Uses the measured size, so the bounds reflect the last measure pass rather than the
        // laid-out size.
        return new Rect(x, location[1], (view != null ? view.getMeasuredWidth() : 0) + x, location[1] + (view != null ? view.getMeasuredHeight() : 0));
    }

    public final Point getCenter() {
        int[] location = new int[2];
        View view = this.view;
        if (view != null) {
            view.getLocationInWindow(location);
        }
        int x = location[0];
        // Halves use integer division: at (100, 200) with width 51 and height 40, the center is
        // (125, 220).
        int width = (view != null ? view.getWidth() : 0) / 2;
        int y = location[1];
        int height = (view != null ? view.getHeight() : 0) / 2;
        return new Point(width + x, y + height);
    }
}
