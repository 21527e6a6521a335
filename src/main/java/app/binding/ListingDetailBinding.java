/*
 * Binds two listing-detail layouts into one shared set of fields. The constructor that takes
 * FrameLayouts and image views sets variant 0, and the one taking a SplitHolder, an
 * ExpandableTextView and Epoxy lists sets variant 1. Fields whose widget differs between the
 * layouts are typed View, ViewGroup or Object, so code reading them must know the variant before
 * casting. getRoot returns the ConstraintLayout root either way.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.lorvotro.presentation.common.widget.ExpandableTextView;

public final class ListingDetailBinding implements ViewBinding {

    // Which of the layouts this binding was created for.
    public final int variant;
    public final ConstraintLayout rootView;
    public final View firstDivider;
    public final View secondDivider;
    public final View thirdDivider;
    /**
     * A ConstraintLayout in variant 0 and a SplitHolder in variant 1.
     */
    public final Object adapter;
    /**
     * A ConstraintLayout in variant 0 and an ExpandableTextView in variant 1.
     */
    public final ViewGroup descriptionView;
    public final AppCompatTextView titleView;
    public final AppCompatImageView imageView;
    public final AppCompatTextView priceView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView InsuranceLabel;
    public final AppCompatTextView locationView;
    /**
     * A FrameLayout in variant 0 and a RatingBar in variant 1; badgeGroup is likewise a
     * FrameLayout or a Group.
     */
    public final View ratingBar;
    public final View badgeGroup;
    public final AppCompatTextView reportListingBtn;
    /**
     * The three recycler fields hold text views in variant 0 and EpoxyRecyclerViews in variant 1.
     */
    public final View firstRecycler;
    public final View secondRecycler;
    public final View thirdRecycler;
    public final View divider;
    /**
     * A text view in variant 0 and a Group in variant 1; the other three group fields hold image
     * views in variant 0.
     */
    public final View firstGroup;
    public final View secondGroup;
    public final View thirdGroup;
    public final View fourthGroup;

    /**
     * Parameters arrive in a different order from the fields and are matched by name, so callers
     * must follow this signature, not the field list; for example, ratingBar is the fourth
     * argument.
     */
    public ListingDetailBinding(ConstraintLayout rootView, View firstDivider, View secondDivider,
                                FrameLayout ratingBar, AppCompatTextView titleView, AppCompatImageView imageView,
                                ConstraintLayout adapter, AppCompatTextView priceView,
                                AppCompatTextView subtitleView, AppCompatTextView InsuranceLabel,
                                AppCompatImageView secondGroup, AppCompatTextView locationView, View thirdDivider,
                                View divider, FrameLayout badgeGroup, AppCompatTextView reportListingBtn,
                                AppCompatImageView thirdGroup, ConstraintLayout descriptionView,
                                AppCompatTextView firstRecycler, AppCompatTextView secondRecycler,
                                AppCompatTextView thirdRecycler, AppCompatImageView fourthGroup,
                                AppCompatTextView firstGroup) {
        this.variant = 0;
        this.rootView = rootView;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.ratingBar = ratingBar;
        this.titleView = titleView;
        this.imageView = imageView;
        this.adapter = adapter;
        this.priceView = priceView;
        this.subtitleView = subtitleView;
        this.InsuranceLabel = InsuranceLabel;
        this.secondGroup = secondGroup;
        this.locationView = locationView;
        this.thirdDivider = thirdDivider;
        this.divider = divider;
        this.badgeGroup = badgeGroup;
        this.reportListingBtn = reportListingBtn;
        this.thirdGroup = thirdGroup;
        this.descriptionView = descriptionView;
        this.firstRecycler = firstRecycler;
        this.secondRecycler = secondRecycler;
        this.thirdRecycler = thirdRecycler;
        this.fourthGroup = fourthGroup;
        this.firstGroup = firstGroup;
    }

    @Override
    public final View getRoot() {
        // Both constructors store a ConstraintLayout root, so the switch returns the same field
        // either way.
        switch (variant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }

    /**
     * Its order mostly follows the fields, unlike the variant 0 constructor, but swapping two
     * same-typed Groups or recyclers still compiles.
     */
    public ListingDetailBinding(ConstraintLayout rootView, View firstDivider,
                                View secondDivider, View thirdDivider, SplitHolder adapter,
                                ExpandableTextView descriptionView, AppCompatTextView titleView,
                                AppCompatImageView imageView, AppCompatTextView priceView,
                                AppCompatTextView subtitleView, AppCompatTextView InsuranceLabel,
                                AppCompatTextView locationView, RatingBar ratingBar, Group badgeGroup,
                                AppCompatTextView reportListingBtn, EpoxyRecyclerView firstRecycler,
                                EpoxyRecyclerView secondRecycler, EpoxyRecyclerView thirdRecycler,
                                View divider, Group firstGroup, Group secondGroup, Group thirdGroup,
                                Group fourthGroup) {
        this.variant = 1;
        this.rootView = rootView;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.adapter = adapter;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
        this.imageView = imageView;
        this.priceView = priceView;
        this.subtitleView = subtitleView;
        this.InsuranceLabel = InsuranceLabel;
        this.locationView = locationView;
        this.ratingBar = ratingBar;
        this.badgeGroup = badgeGroup;
        this.reportListingBtn = reportListingBtn;
        this.firstRecycler = firstRecycler;
        this.secondRecycler = secondRecycler;
        this.thirdRecycler = thirdRecycler;
        this.divider = divider;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.thirdGroup = thirdGroup;
        this.fourthGroup = fourthGroup;
    }

}
