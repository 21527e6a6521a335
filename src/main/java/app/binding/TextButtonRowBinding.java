/*
 * Holds a ConstraintLayout row with one text view and one MaterialButton; getRoot returns the row
 * from every branch.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class TextButtonRowBinding implements ViewBinding {
    public final MaterialButton button;
    public final int variant;
    public final ConstraintLayout root;
    public final AppCompatTextView textView;

    /**
     * Argument order picks the variant: text view then button gives 1, and button then text view
     * gives 0. The fields end up the same either way.
     */
    public TextButtonRowBinding(final ConstraintLayout b, final AppCompatTextView c, final MaterialButton d) {
        this.variant = 1;
        this.root = b;
        this.textView = c;
        this.button = d;
    }

    public TextButtonRowBinding(final ConstraintLayout b, final MaterialButton d, final AppCompatTextView c) {
        this.variant = 0;
        this.root = b;
        this.button = d;
        this.textView = c;
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }
}
