/*
 * inflate builds a LinearLayout holding an image and a text view, finds both children by id and
 * wraps them with variant 0; getRoot returns the LinearLayout. The public constructor lets callers
 * wrap views they already have and choose the variant themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class IconTextBinding implements ViewBinding {
    public final int variant;
    public final LinearLayout root;

    public final AppCompatImageView imageView;
    public final AppCompatTextView textView;

    public IconTextBinding(LinearLayout lv, AppCompatImageView lt, AppCompatTextView lu, int variant) {
        this.variant = variant;
        this.root = lv;
        this.imageView = lt;
        this.textView = lu;
    }

    /**
     * Inflates the icon above its title (a home category cell); attachToParent adds the root to parent.
     */
    public static IconTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root, while
        // attaching waits for the addView below. parent must be non-null when attachToParent is
        // true. findViewById returns null rather than throwing when an id is missing.
        LinearLayout root = (LinearLayout) inflater.inflate(com.lorvotro.presentation.R.layout.icon_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new IconTextBinding(root, root.findViewById(com.lorvotro.presentation.R.id.iconTextImage), root.findViewById(com.lorvotro.presentation.R.id.iconTextTitle), 0);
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
