/*
 * Binds a chip root and a second chip field; getRoot returns rootView for every variant, so the
 * variant passed in never changes the root.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

public final class ChipPairBinding implements ViewBinding {

    // Which of the layouts this binding was created for.
    public final int variant;

    public final Chip rootView;

    public final Chip firstChip;

    public ChipPairBinding(Chip rootView, Chip firstChip, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.firstChip = firstChip;
    }

    @Override
    public final View getRoot() {
        // Both branches give the same view.
        switch (variant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }


}
