/*
 * Binds a ConstraintLayout root with one text view and one divider, for a caller-chosen variant;
 * getRoot returns the root whatever the variant.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextAndDividerBinding implements ViewBinding {

    // Which of the layouts this binding was created for.
    public final int variant;
    public final ConstraintLayout rootView;
    public final AppCompatTextView textView;
    public final View dividerView;

    public TextAndDividerBinding(ConstraintLayout rootView, AppCompatTextView textView,
                                 View dividerView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.textView = textView;
        this.dividerView = dividerView;
    }

    @Override
    public final View getRoot() {
        // Both branches return rootView, so the variant never changes which view the binding hands
        // out.
        switch (variant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }

}
