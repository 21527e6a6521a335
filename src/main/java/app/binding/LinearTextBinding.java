/*
 * Holds a LinearLayout and its single text view, both supplied by the caller with a variant.
 * getRoot returns the LinearLayout whatever the variant, since cases 0 and 1 and the default all
 * return root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {
    public final int variant;
    public final LinearLayout root;
    public final AppCompatTextView textView;

    public LinearTextBinding(LinearLayout lv, AppCompatTextView lt, int variant) {
        this.variant = variant;
        this.root = lv;
        this.textView = lt;
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return this.root;
            case 1:
                return this.root;
            default:
                return this.root;
        }
    }
}
