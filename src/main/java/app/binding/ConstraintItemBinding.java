/*
 * Binds a ConstraintLayout row that holds an image view and a text view. bind() looks up both
 * children under the root and wraps them with the root, and getRoot() hands that root back. The
 * variant field is stored, but every value makes getRoot() return the same layoutRoot.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintItemBinding implements ViewBinding {
    // ConstraintLayout
    public final ConstraintLayout layoutRoot;

    // AppCompatImageView
    public final AppCompatImageView imageView;

    // AppCompatTextView
    @NonNull
    public final AppCompatTextView titleView;

    @Override
    public final View getRoot() {
        View ret = null;
        switch (variant) {
            case 0:
            case 1:
            default:
                ret = layoutRoot;
        }
        return ret;
    }

    @NonNull
    public static ConstraintItemBinding bind(@NonNull View view) {
        int id;
        // The labeled block sends each failed lookup to one shared error path, with id still
        // holding the ID of the child that was not found.
        missingId: {
            id = 2131363653;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = 2131363689;
                AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (titleView != null) {
                    return new ConstraintItemBinding((ConstraintLayout) view, imageView, titleView, 2);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final int variant;

    /**
     * Parameters fill fields by position, not by name: leadingIcon becomes imageView and
     * subtitleText becomes titleView.
     */
    public ConstraintItemBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView leadingIcon, @NonNull AppCompatTextView subtitleText, int variant) {
        this.variant = variant;
        this.layoutRoot = rootView;
        this.imageView = leadingIcon;
        this.titleView = subtitleText;
    }
}
