package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The included empty state of a list screen; its image and text are looked up by the screen.
 */
public final class EmptyViewBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public EmptyViewBinding(ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
