/*
 * Holds a ConstraintLayout and the single text view inside it, passed in with a variant chosen by
 * the caller.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextRowBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout root;
    public final AppCompatTextView textView;

    public TextRowBinding(ConstraintLayout lv, AppCompatTextView lt, int variant) {
        this.variant = variant;
        this.root = lv;
        this.textView = lt;
    }

    @Override
    public final View getRoot() {
        // Cases 0 to 3 and the default all return root, so getRoot yields the same view for any
        // variant, including negative values.
        switch (this.variant) {
            case 0:
                return this.root;
            case 1:
                return this.root;
            case 2:
                return this.root;
            case 3:
                return this.root;
            default:
                return this.root;
        }
    }
}
