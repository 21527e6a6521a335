/*
 * Holds a ConstraintLayout row with a title, a ProgressBar and a subtitle; getRoot returns the
 * row. The two constructors take the same views in different orders, and the order alone sets the
 * variant.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProgressRowBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout root;

    public final AppCompatTextView title;
    public final ProgressBar progressBar;
    public final AppCompatTextView subtitle;

    /**
     * Putting the progress bar before the title gives variant 1, while the next constructor, with
     * the title first, gives variant 0. Both assign the same fields.
     */
    public ProgressRowBinding(final ConstraintLayout b, final ProgressBar c, final AppCompatTextView d, final AppCompatTextView e) {
        this.variant = 1;
        this.root = b;
        this.progressBar = c;
        this.title = d;
        this.subtitle = e;
    }

    public ProgressRowBinding(final ConstraintLayout b, final AppCompatTextView d, final ProgressBar c, final AppCompatTextView e) {
        this.variant = 0;
        this.root = b;
        this.title = d;
        this.progressBar = c;
        this.subtitle = e;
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
