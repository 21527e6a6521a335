/*
 * Binds a ConstraintLayout with three text views. The views come either from the constructor or
 * from a view tree through bind, which stops at the first missing child.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThreeTextBinding implements ViewBinding {

    // Which of the layouts this binding was created for.
    public final int variant;

    public final ConstraintLayout rootView;

    public final AppCompatTextView titleView;

    public final AppCompatTextView valueView;

    public final AppCompatTextView subtitleView;

    public ThreeTextBinding(ConstraintLayout rootView, AppCompatTextView titleView,
                            AppCompatTextView valueView, AppCompatTextView subtitleView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.titleView = titleView;
        this.valueView = valueView;
        this.subtitleView = subtitleView;
    }

    /**
     * Expects view to be the ConstraintLayout itself, since the root is cast rather than searched
     * for.
     */
    public static ThreeTextBinding bind(View view) {
        // Tracks the id of the child being looked up, for the error message.
        int id = 2131364132;
        // Children are looked up in title, value, subtitle order, and each lookup runs only if the
        // previous one found its view.
        AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131364132);
        if (titleView != null) {
            id = 2131364133;
            AppCompatTextView valueView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131364133);
            if (valueView != null) {
                id = 2131364134;
                AppCompatTextView subtitleView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131364134);
                if (subtitleView != null) {
                    // bind always uses variant 0.
                    return new ThreeTextBinding((ConstraintLayout) view, titleView, valueView, subtitleView, 0);
                }
            }
        }
        // Reached only when a lookup returned null, and id then holds that lookup's id. If title
        // and value are found but subtitle is not, the message names the third id. getResourceName
        // throws Resources.NotFoundException if the id has no resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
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
