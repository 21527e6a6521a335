/*
 * Holds a ConstraintLayout row with three text views and a divider view; getRoot returns the row.
 * bind looks each child up by id and passes them to a constructor. The constructors differ only in
 * parameter order, and that order fixes the variant: title then divider gives 0, subtitle then
 * divider gives 2, and the six-argument form takes the variant explicitly.
 */
package app.binding;

import android.view.View;

import androidx.core.view.ViewCompat;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CaptionRowBinding implements ViewBinding {
    public final AppCompatTextView title;
    public final View divider;
    public final int variant;
    public final AppCompatTextView subtitle;
    public final ConstraintLayout root;
    public final AppCompatTextView caption;

    public CaptionRowBinding(final ConstraintLayout b, final View c, final AppCompatTextView d, final AppCompatTextView e, final AppCompatTextView f, final int variant) {
        this.variant = variant;
        this.root = b;
        this.divider = c;
        this.title = d;
        this.subtitle = e;
        this.caption = f;
    }

    /**
     * The static argument types decide which overload is chosen. Four AppCompatTextView-typed
     * arguments after the root fit this constructor and the next one equally well, so the call
     * will not compile; the divider must be typed as View.
     */
    public CaptionRowBinding(final ConstraintLayout b, final AppCompatTextView c, final View d, final AppCompatTextView e, final AppCompatTextView f) {
        this.variant = 0;
        this.root = b;
        this.title = c;
        this.divider = d;
        this.subtitle = e;
        this.caption = f;
    }

    public CaptionRowBinding(final ConstraintLayout b, final AppCompatTextView c, final AppCompatTextView d, final View e, final AppCompatTextView f) {
        this.variant = 2;
        this.root = b;
        this.title = c;
        this.subtitle = d;
        this.divider = e;
        this.caption = f;
    }

    /**
     * The chat-log row (R.layout.adapter_debugging_log, a ConstraintLayout): title, divider, subtitle, caption.
     */
    public static CaptionRowBinding bind(View view) {
        // Requesting the divider as View selects the title-divider-subtitle-caption constructor,
        // so every row bound here gets variant 0. A root that is not a ConstraintLayout fails the
        // cast, and a missing id makes requireViewById throw IllegalArgumentException.
        return new CaptionRowBinding((ConstraintLayout) view,
                ViewCompat.<AppCompatTextView>requireViewById(view, com.lorvotro.presentation.R.id.title),
                ViewCompat.<View>requireViewById(view, com.lorvotro.presentation.R.id.divider),
                ViewCompat.<AppCompatTextView>requireViewById(view, com.lorvotro.presentation.R.id.subtitle),
                ViewCompat.<AppCompatTextView>requireViewById(view, com.lorvotro.presentation.R.id.caption));
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return this.root;
            case 1:
                return this.root;
            case 2:
                return this.root;
            default:
                return this.root;
        }
    }
}
