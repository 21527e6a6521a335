/*
 * Holds a FrameLayout root together with an inner FrameLayout and a text view, all supplied by the
 * caller along with a variant; getRoot returns the outer frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class DualFrameBinding implements ViewBinding {
    public final int variant;
    public final FrameLayout root;

    public final AppCompatTextView label;
    public final FrameLayout frame1;

    public DualFrameBinding(final FrameLayout b, final FrameLayout c, final AppCompatTextView d, final int variant) {
        this.variant = variant;
        this.root = b;
        this.frame1 = c;
        this.label = d;
    }

    @Override
    public final View getRoot() {
        // Variant 0 and every other value return the same root.
        switch (this.variant) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }
}
