/*
 * Holds the views of a layout whose ConstraintLayout root contains a MaterialButton. Both views
 * come in through the constructor with a variant number chosen by the caller.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonLayoutBinding implements ViewBinding {
    public final int variant;

    public final ConstraintLayout root;

    public final MaterialButton button;

    public ButtonLayoutBinding(ConstraintLayout lv, MaterialButton lt, int variant) {
        this.variant = variant;
        this.root = lv;
        this.button = lt;
    }

    @Override
    public final View getRoot() {
        // Every branch returns root, so any variant value yields the same view, including values
        // outside 0 to 2.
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
