/*
 * Binds a FrameLayout that holds one required text view. bind() finds that view or throws naming
 * its ID, and getRoot() returns the FrameLayout whatever the variant.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameTextBinding implements ViewBinding {
    // FrameLayout
    @NonNull
    public final FrameLayout frameRoot;

    // AppCompatTextView
    @NonNull
    public final AppCompatTextView textView;

    // The label rows read their text view as title.
    @NonNull
    public final AppCompatTextView getTitle() {
        // Returns the same object as the textView field, so both names reach one view.
        return textView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        View ret = null;
        switch (variant) {
            case 0:
            case 1:
            default:
                ret = frameRoot;
        }
        return ret;
    }

    @NonNull
    public static FrameTextBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // This is the only lookup, so it is the only way bind() throws the missing-view
            // exception; a found child under a root that is not a FrameLayout fails with
            // ClassCastException instead.
            id = 2131362750;
            AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                return new FrameTextBinding((FrameLayout) view, textView, 1);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final int variant;

    /**
     * The variant is stored as given; bind() passes 1, and no value changes what getRoot()
     * returns.
     */
    public FrameTextBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView textView, int variant) {
        this.variant = variant;
        this.frameRoot = rootView;
        this.textView = textView;
    }
}
