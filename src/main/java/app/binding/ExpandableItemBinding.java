/*
 * Wraps a FrameLayout-rooted layout and a set list of typed child-view fields. The constructor
 * takes every field in declaration order and stores each one as given. bind() casts the inflated
 * view to FrameLayout and passes null for all the rest, and getRoot() returns the stored root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvotro.presentation.common.widget.ExpandableTextView;

import app.support.ViewBindingHolder;

/**
 * Each view has its own typed final field, so reading any of them needs neither a variant number
 * nor a cast.
 */
public final class ExpandableItemBinding implements ViewBinding {
    /**
     * The only field bind() fills, and the view getRoot() returns.
     */
    @NonNull public final FrameLayout root;
    public final AppCompatTextView arrowImage;
    public final AppCompatImageView valueText;
    public final AppCompatTextView labelText;
    public final LinearLayout subtitleText;
    public final FrameLayout contentFrame;
    public final MaterialButton primaryButton;
    public final AppCompatTextView badgeText;
    public final AppCompatTextView footerText;
    public final MaterialButton secondaryButton;
    public final Group infoGroup;
    public final LinearLayout innerLayout;
    public final AppCompatTextView captionText;
    public final ExpandableTextView expandableText;
    public final MaterialButton actionButton;
    public final LinearLayout bottomLayout;
    public final AppCompatImageView badgeImage;
    public final AppCompatTextView emptyText;
    public final LinearLayout footerLayout;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView priceText;
    public final Group optionsGroup;
    /**
     * view1 through view5 and timeText are typed only as View, so callers must cast them to use
     * anything beyond View methods.
     */
    public final View view1;
    public final RecyclerView listView;
    public final AppCompatTextView countText;
    public final FrameLayout overlayFrame;
    /**
     * progressView and toolbarBinding are not views: one holds a ViewBindingHolder, the other
     * another ViewBinding.
     */
    public final ViewBindingHolder progressView;
    public final AppCompatTextView hintText;
    public final ViewBinding toolbarBinding;
    public final View view2;
    public final View view3;
    public final View timeText;
    public final View view4;
    public final View view5;
    public final LinearLayout bottomBar;

    /**
     * Assigns each argument to the field of the same name with no checks. Many neighbouring
     * parameters share a type, such as the AppCompatTextView pairs and the run of plain View ones
     * near the end, so two swapped arguments still compile and land in the wrong fields.
     */
    public ExpandableItemBinding(
        @NonNull FrameLayout root, @NonNull AppCompatTextView arrowImage,
        @NonNull AppCompatImageView valueText, @NonNull AppCompatTextView labelText,
        @NonNull LinearLayout subtitleText, @NonNull FrameLayout contentFrame,
        @NonNull MaterialButton primaryButton, @NonNull AppCompatTextView badgeText,
        @NonNull AppCompatTextView footerText, @NonNull MaterialButton secondaryButton,
        @NonNull Group infoGroup, @NonNull LinearLayout innerLayout,
        @NonNull AppCompatTextView captionText, @NonNull ExpandableTextView expandableText,
        @NonNull MaterialButton actionButton, @NonNull LinearLayout bottomLayout,
        @NonNull AppCompatImageView badgeImage, @NonNull AppCompatTextView emptyText,
        @NonNull LinearLayout footerLayout, @NonNull AppCompatImageView iconImage,
        @NonNull AppCompatTextView priceText, @NonNull Group optionsGroup,
        @NonNull View view1, @NonNull RecyclerView listView,
        @NonNull AppCompatTextView countText, @NonNull FrameLayout overlayFrame,
        @NonNull ViewBindingHolder progressView, @NonNull AppCompatTextView hintText,
        @NonNull ViewBinding toolbarBinding, @NonNull View view2,
        @NonNull View view3, @NonNull View timeText,
        @NonNull View view4, @NonNull View view5,
        @NonNull LinearLayout bottomBar) {
        this.root = root;
        this.arrowImage = arrowImage;
        this.valueText = valueText;
        this.labelText = labelText;
        this.subtitleText = subtitleText;
        this.contentFrame = contentFrame;
        this.primaryButton = primaryButton;
        this.badgeText = badgeText;
        this.footerText = footerText;
        this.secondaryButton = secondaryButton;
        this.infoGroup = infoGroup;
        this.innerLayout = innerLayout;
        this.captionText = captionText;
        this.expandableText = expandableText;
        this.actionButton = actionButton;
        this.bottomLayout = bottomLayout;
        this.badgeImage = badgeImage;
        this.emptyText = emptyText;
        this.footerLayout = footerLayout;
        this.iconImage = iconImage;
        this.priceText = priceText;
        this.optionsGroup = optionsGroup;
        this.view1 = view1;
        this.listView = listView;
        this.countText = countText;
        this.overlayFrame = overlayFrame;
        this.progressView = progressView;
        this.hintText = hintText;
        this.toolbarBinding = toolbarBinding;
        this.view2 = view2;
        this.view3 = view3;
        this.timeText = timeText;
        this.view4 = view4;
        this.view5 = view5;
        this.bottomBar = bottomBar;
    }

    /**
     * item_expandable holds only its FrameLayout root, so only the root is bound; the child views
     * stay null.
     */
    @NonNull
    public static ExpandableItemBinding bind(@NonNull View view) {
        // The cast throws ClassCastException if view is not a FrameLayout. No child is looked up,
        // so a layout without those children still binds, and any code that reads a child field
        // from this result gets null.
        return new ExpandableItemBinding((FrameLayout) view, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null);
    }

    @Override
    public final View getRoot() {
        // Returns the same FrameLayout that bind() or the constructor received; it cannot change
        // because the field is final.
        return root;
    }
}
