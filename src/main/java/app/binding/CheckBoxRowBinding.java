/*
 * Holds a ConstraintLayout row with a MaterialCheckBox and its text label, all passed in through
 * the constructor with a caller-chosen variant; getRoot returns the row.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckBoxRowBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout root;
    public final MaterialCheckBox checkBox;
    public final AppCompatTextView label;

    public CheckBoxRowBinding(ConstraintLayout lv, MaterialCheckBox lt, AppCompatTextView lu, int variant) {
        this.variant = variant;
        this.root = lv;
        this.checkBox = lt;
        this.label = lu;
    }


    @Override
    public final View getRoot() {
        // The 0 case and the default both return root, so the variant never changes which view
        // comes back.
        switch (this.variant) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }
}
