/*
 * Binds a ConstraintLayout root and one divider view for a caller-chosen variant; getRoot returns
 * the root for every variant.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SimpleLayoutBinding implements ViewBinding {
    // Which of the layouts this binding was created for.
    public final int variant;
    public final ConstraintLayout rootView;
    public final View divider;

    public SimpleLayoutBinding(ConstraintLayout rootView, View divider, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.divider = divider;
    }

    @Override
    public final View getRoot() {
        // Both branches return rootView, so the variant does not change the root.
        switch (variant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }
}
