package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is a single text view. Any `variant` value is accepted, and getRoot returns
 * the same view for all of them.
 */
public final class SingleTextBinding implements ViewBinding {

    // Which of the layouts this binding was created for.
    public final int variant;
    public final AppCompatTextView rootView;
    public final AppCompatTextView textLabel;

    /**
     * The caller picks the variant; it is stored unchanged.
     */
    public SingleTextBinding(AppCompatTextView rootView, AppCompatTextView textView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.textLabel = textView;
    }

    /**
     * The layout is one text view, so it is both the root and the label (a home tab's title).
     */
    public static SingleTextBinding inflate(LayoutInflater inflater) {
        AppCompatTextView view = (AppCompatTextView) inflater.inflate(com.lorvotro.presentation.R.layout.single_text, null, false);
        return new SingleTextBinding(view, view, 0);
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }
}
