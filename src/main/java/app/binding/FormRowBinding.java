/*
 * Binds several small row layouts through one class: a root ViewGroup, three untyped Object slots
 * and a variant number, plus two typed fields that only the carousel row fills. Each factory
 * method looks up its children, stops at the first missing one with a NullPointerException naming
 * it, and passes the views to a constructor that sets the slot order. getRoot() reads the variant
 * to find the slot holding the root and casts it to that layout's root type, so variant and slots
 * must agree.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.slider.Slider;
import com.lorvotro.presentation.R;
import com.lorvotro.presentation.common.widget.pagerindicator.ScrollingPagerIndicator;

public final class FormRowBinding implements ViewBinding {
    /**
     * Usually the layout root, but variants 1 and 19 store a CardView child here and keep the real
     * root in tertiaryView or primaryView.
     */
    public final ViewGroup root;
    /**
     * The three slots have no set meaning; the chosen constructor decides which child each holds,
     * so readers must know the variant before casting.
     */
    public final Object primaryView, tertiaryView;

    public final Object secondaryView;

    /**
     * Builds the variant-12 row. With a MaterialCheckBox, an AppCompatImageView and an
     * AppCompatTextView, the overload whose last view parameter is an AppCompatTextView is the
     * most specific match. So labelText lands in primaryView, iconView in secondaryView and
     * checkbox in tertiaryView.
     */
    @NonNull
    public static FormRowBinding bindCheckBox(@NonNull View view) {
        int id;
        missingId: {
            id = 2131362324;
            MaterialCheckBox checkbox = (MaterialCheckBox) ViewBindings.findChildViewById(view, id);
            if (checkbox != null) {
                id = 2131362325;
                AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (iconView != null) {
                    id = 2131362330;
                    AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (labelText != null) {
                        return new FormRowBinding((ConstraintLayout) view, checkbox, iconView, labelText, 12);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Builds the variant-14 row, looking up a frame, a button and a plain view in that order.
     */
    @NonNull
    public static FormRowBinding bindFrame(@NonNull View view) {
        int id;
        missingId: {
            id = 2131362983;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                id = 2131363730;
                MaterialButton startButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                if (startButton != null) {
                    id = 2131363732;
                    View endView = ViewBindings.findChildViewById(view, id);
                    if (endView != null) {
                        // Casting the children to Object leaves the all-Object overload as the
                        // only match, which places frameLayout in primaryView, startButton in
                        // tertiaryView and endView in secondaryView. Without the casts the
                        // all-View overload would win and swap the last two.
                        return new FormRowBinding((ViewGroup) (ConstraintLayout) view, (Object) frameLayout,
                                (Object) startButton, (Object) endView, 14);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Variants 1 and 19 read the root from tertiaryView and primaryView. Variants 0, 11 and 17
     * expect a CardView in root, 3, 4, 8, 21 and 26 a FrameLayout, 10 and 13 a LinearLayout, and
     * 23 a LinearLayoutCompat. Every other value, including 29 and unlisted numbers, casts root to
     * ConstraintLayout, and a slot of another type throws ClassCastException.
     */
    @NonNull
    @Override
    public final View getRoot() {
        View ret = null;
        switch (variant) {
            case 2:
            case 5:
            case 12:
            case 15:
            case 25:
            case 27:
            case 28:
                ret = (ConstraintLayout) root;
                break;
            case 0:
            case 11:
            case 17:
                ret = (CardView) root;
                break;
            case 1:
                ret = (FrameLayout) tertiaryView;
                break;
            case 3:
            case 4:
            case 8:
            case 21:
            case 26:
                ret = (FrameLayout) root;
                break;
            case 6:
            case 14:
            case 16:
            case 18:
            case 22:
            case 24:
                ret = (ConstraintLayout) root;
                break;
            case 7:
                ret = (ConstraintLayout) root;
                break;
            case 20:
                ret = (ConstraintLayout) root;
                break;
            case 9:
                ret = (ConstraintLayout) root;
                break;
            case 10:
            case 13:
                ret = (LinearLayout) root;
                break;
            case 19:
                ret = (ConstraintLayout) primaryView;
                break;
            case 23:
                ret = (LinearLayoutCompat) root;
                break;
            default:
                ret = (ConstraintLayout) root;
                break;
        }
        return ret;
    }

    public final int variant;

    /**
     * The second argument goes to primaryView, the third to tertiaryView and the fourth to
     * secondaryView, whatever the parameter names say. The caller picks the variant and must pass
     * a root of the type that variant's getRoot() case expects.
     */
    public FormRowBinding(@NonNull ViewGroup primaryView, Object secondaryView, Object tertiaryView,
            Object resultView, int variant) {
        this.variant = variant;
        root = primaryView;
        this.primaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.secondaryView = resultView;
    }

    /**
     * Same shape as the neighbouring overloads but with its own slot order: trailButton goes to
     * tertiaryView, trailArrow to secondaryView and labelText to primaryView.
     */
    public FormRowBinding(@NonNull ViewGroup rootView, @NonNull View trailButton, @NonNull View trailArrow,
            @NonNull AppCompatTextView labelText, int variant) {
        this.variant = variant;
        root = rootView;
        tertiaryView = trailButton;
        secondaryView = trailArrow;
        primaryView = labelText;
    }

    /**
     * Here the text view is the third argument and lands in primaryView.
     */
    public FormRowBinding(@NonNull ViewGroup rootView, @NonNull View trailContainer, @NonNull AppCompatTextView phoneText,
            @NonNull View iconView, int variant) {
        this.variant = variant;
        root = rootView;
        tertiaryView = trailContainer;
        primaryView = phoneText;
        secondaryView = iconView;
    }

    public FormRowBinding(@NonNull ViewGroup rootView, @NonNull View trailContainer, @NonNull View trailButton,
            @NonNull View trailArrow, int variant) {
        this.variant = variant;
        root = rootView;
        primaryView = trailContainer;
        secondaryView = trailButton;
        tertiaryView = trailArrow;
    }

    // Takes the first two views in swapped order; the flag only tells this overload apart
    public FormRowBinding(@NonNull ViewGroup rootView, @NonNull View trailButton, @NonNull View trailContainer,
            @NonNull View trailArrow, int variant, boolean alternate) {
        this.variant = variant;
        root = rootView;
        secondaryView = trailButton;
        primaryView = trailContainer;
        tertiaryView = trailArrow;
    }

    /**
     * Variant 19 keeps rootView in primaryView and the CardView in root, which is why getRoot()
     * reads primaryView for it.
     */
    public FormRowBinding(@NonNull ConstraintLayout rootView, @NonNull CardView ratingLayout,
        @NonNull MaterialButton primaryButton, @NonNull RecyclerView categoryList) {
        variant = 19;
        primaryView = rootView;
        root = ratingLayout;
        tertiaryView = primaryButton;
        secondaryView = categoryList;
    }

    /**
     * Variant 1 likewise keeps the FrameLayout root in tertiaryView and a CardView in root.
     */
    public FormRowBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView trailText,
            @NonNull CardView trailCard, @NonNull FrameLayout trailFrame) {
        this.variant = 1;
        tertiaryView = rootView;
        primaryView = trailText;
        root = trailCard;
        secondaryView = trailFrame;
    }

    public FormRowBinding(@NonNull CardView rootView, @NonNull ProgressBar progressBar,
            @NonNull Slider starView, @NonNull MaterialButton priceButton, @NonNull AppCompatTextView infoText) {
        variant = 17;
        root = rootView;
        primaryView = progressBar;
        tertiaryView = starView;
        secondaryView = priceButton;
    }

    /**
     * Variant 29, the dot-indicator carousel row (adapter_ad_details_circle_indicator_item): the
     * horizontal list and its dots, under the names CarouselWithIndicatorViewHolder reads. They
     * are also in primaryView and tertiaryView; other variants leave these two null.
     */
    public RecyclerView carousel;

    public ScrollingPagerIndicator carouselIndicator;

    /**
     * Fills both the generic slots and the typed fields with the same two views; secondaryView
     * stays null for this variant.
     */
    public FormRowBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView carousel,
            @NonNull ScrollingPagerIndicator carouselIndicator) {
        variant = 29;
        root = rootView;
        primaryView = carousel;
        tertiaryView = carouselIndicator;
        secondaryView = null;
        this.carousel = carousel;
        this.carouselIndicator = carouselIndicator;
    }

    /**
     * Binds the dot-indicator carousel row; the first missing child is named in the exception.
     */
    @NonNull
    public static FormRowBinding bind(@NonNull View view) {
        // Each lookup updates id first, so when a child is missing, id names exactly that child
        // when the exception is built. findChildViewById infers its return type, so no cast
        // appears, but a view of another type under that ID would fail with ClassCastException at
        // the assignment.
        int id = R.id.adapterCarouselWithIndicatorRecyclerView;
        RecyclerView carousel = ViewBindings.findChildViewById(view, id);
        if (carousel != null) {
            id = R.id.adapterCarouselWithIndicatorDots;
            ScrollingPagerIndicator carouselIndicator = ViewBindings.findChildViewById(view, id);
            if (carouselIndicator != null) {
                return new FormRowBinding((ConstraintLayout) view, carousel, carouselIndicator);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
