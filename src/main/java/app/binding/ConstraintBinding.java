/*
 * Keeps only a ConstraintLayout root and a variant, whichever of three constructors is used. The
 * four-view one takes the variant from the caller, the single-view one sets 3, and the five-view
 * one sets 1. getRoot returns that root in every case.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintBinding implements ViewBinding {

    // Which of the layouts this binding was created for.
    public final int variant;
    public final ConstraintLayout rootView;

    public ConstraintBinding(ConstraintLayout rootView, View headerView, AppCompatTextView titleView,
                             View footerView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        // All four branches return rootView, so any variant value, including ones outside 0 to 3,
        // gives the same root.
        switch (variant) {
            case 0:
                return rootView;
            case 1:
                return rootView;
            case 2:
                return rootView;
            default:
                return rootView;
        }
    }

    public ConstraintBinding(ConstraintLayout rootView) {
        this.variant = 3;
        this.rootView = rootView;
    }

    public ConstraintBinding(ConstraintLayout rootView, AppCompatImageView imageView, AppCompatTextView titleView,
                             AppCompatTextView subtitleView, AppCompatTextView labelView) {
        this.variant = 1;
        this.rootView = rootView;
    }


}
