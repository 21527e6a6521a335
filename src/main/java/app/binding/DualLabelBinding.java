package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class DualLabelBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView firstLabel, secondLabel;

    @NonNull
    @Override
    public final View getRoot() {
        // Every variant, including values without a case, returns firstLabel as the root;
        // secondLabel is never returned.
        View ret = null;
        switch (variant) {
            case 0:
            case 1:
            case 2:
            default:
                ret = firstLabel;
        }
        return ret;
    }

    public final int variant;

    public DualLabelBinding(@NonNull AppCompatTextView primaryLabel, @NonNull AppCompatTextView tertiaryLabel, int variant) {
        this.variant = variant;
        firstLabel = primaryLabel;
        secondLabel = tertiaryLabel;
    }

    /**
     * A row whose root is its one text view, which fills both label slots, as the holders that
     * construct this binding pass it.
     */
    @NonNull
    public static DualLabelBinding bind(@NonNull View rootView) {
        AppCompatTextView label = (AppCompatTextView) rootView;
        return new DualLabelBinding(label, label, 0);
    }
}
