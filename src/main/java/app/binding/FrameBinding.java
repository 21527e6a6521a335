/*
 * Binds a FrameLayout root for a caller-chosen variant; only the root is kept, and getRoot returns
 * it for every variant.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {

    // Which of the layouts this binding was created for.
    public final int variant;
    public final FrameLayout rootView;

    public FrameBinding(FrameLayout rootView, AppCompatTextView titleView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        // Cases 0, 1 and default all return rootView, so the switch has no effect on the result.
        switch (variant) {
            case 0:
                return rootView;
            case 1:
                return rootView;
            default:
                return rootView;
        }
    }
}
