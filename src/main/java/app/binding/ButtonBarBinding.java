/*
 * Binds a linear-layout root and one material button, and returns the root as the binding's view;
 * variant is kept, but getRoot gives rootView for every value.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonBarBinding implements ViewBinding {

    // Which of the layouts this binding was created for.
    public final int variant;
    public final LinearLayout rootView;
    public final MaterialButton actionButton;

    public ButtonBarBinding(LinearLayout rootView, MaterialButton actionButton, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    @Override
    public final View getRoot() {
        // Both branches return the same field, so variant never changes the result.
        switch (variant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }

}
