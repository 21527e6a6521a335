/*
 * Holds the views of one bump option row as final fields, so a holder can reach each child without
 * repeated lookups. Only the constructor fills these fields, so the caller must pass every view,
 * already found, in parameter order. The constructor does no null checks, so a view passed as null
 * stays null until something uses it.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.bump_item, in BumpViewHolder's lookup order; the root is also the toggle button.
 */
public final class BumpItemBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout rather than View, so getRoot can return the narrower type without
     * a cast.
     */
    public final ConstraintLayout rootView;
    public final AppCompatImageView bumpBadgeImageView;
    public final View dividerTop;
    public final View dividerBottom;
    public final FrameLayout bumpCoverContainer;
    public final AppCompatTextView description;
    public final AppCompatImageView bumpImageView;
    public final ConstraintLayout button;
    public final AppCompatTextView bumpMoreInfo;
    public final AppCompatTextView bumpPrice;
    public final AppCompatTextView bumpRemainingTextView;
    public final AppCompatTextView bumpRemainingValueTextView;
    public final AppCompatImageView background;
    public final ConstraintLayout bumpSelectedItemTextContainer;
    public final AppCompatTextView selectedItemText;
    public final AppCompatTextView bumpSubtitle;
    public final AppCompatTextView title;

    /**
     * The seventeen parameters match the fields one to one, in declaration order. Swapping two of
     * the same type, such as the many AppCompatTextViews, still compiles but binds the wrong view.
     */
    public BumpItemBinding(ConstraintLayout rootView, AppCompatImageView bumpBadgeImageView, View dividerTop,
            View dividerBottom, FrameLayout bumpCoverContainer, AppCompatTextView description,
            AppCompatImageView bumpImageView, ConstraintLayout button, AppCompatTextView bumpMoreInfo,
            AppCompatTextView bumpPrice, AppCompatTextView bumpRemainingTextView,
            AppCompatTextView bumpRemainingValueTextView, AppCompatImageView background,
            ConstraintLayout bumpSelectedItemTextContainer, AppCompatTextView selectedItemText,
            AppCompatTextView bumpSubtitle, AppCompatTextView title) {
        this.rootView = rootView;
        this.bumpBadgeImageView = bumpBadgeImageView;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.bumpCoverContainer = bumpCoverContainer;
        this.description = description;
        this.bumpImageView = bumpImageView;
        this.button = button;
        this.bumpMoreInfo = bumpMoreInfo;
        this.bumpPrice = bumpPrice;
        this.bumpRemainingTextView = bumpRemainingTextView;
        this.bumpRemainingValueTextView = bumpRemainingValueTextView;
        this.background = background;
        this.bumpSelectedItemTextContainer = bumpSelectedItemTextContainer;
        this.selectedItemText = selectedItemText;
        this.bumpSubtitle = bumpSubtitle;
        this.title = title;
    }

    /**
     * The covariant return lets callers holding this binding get the ConstraintLayout directly,
     * while code using it as a ViewBinding sees a plain View.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
