/*
 * Holds the views of many different layouts in six untyped Object slots plus a variant number, so
 * one class can stand for each layout. Every constructor except the two general ones hard-codes
 * its variant and decides which view goes into which slot. bind() looks up four children of an
 * inflated layout and uses the variant-3 constructor. getRoot() uses the variant to pick the slot
 * that holds the root and casts it to that layout's root type, so the variant and the slot
 * contents must agree. The static types of the arguments alone decide which six-argument
 * constructor runs.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.lorvotro.presentation.common.widget.PinEntryEditText;

import java.util.HashMap;

import app.support.ViewBindingHolder;

/**
 * One class serves many view layouts (the event-record builder the shrinker had merged in is in
 * EventFormLibInternals). The final variant
 * field records which constructor filled the shared slots, and getRoot() relies on it to know
 * which slot holds the root and what type that root has.
 */
public final class EventFormBinding implements ViewBinding {
    // Shared slots: they hold the views of a binding variant, or the event properties read by build()
    public Object root, autoMetadata;

    /**
     * contentView, detailView, extraView and footerView carry no set meaning: each constructor
     * puts a different child in each, so code that reads a slot must know the variant and cast to
     * the type that constructor stored.
     */
    public Object contentView, detailView;
    public Object extraView;

    /**
     * footerView can hold the root itself: bind() stores the same layout both in root and here.
     */
    public Object footerView;

    /**
     * Looks up four required children in a set order. The first one that is absent makes the
     * method throw a NullPointerException naming that child's resource entry, and later children
     * are not looked up.
     */
    @NonNull
    public static EventFormBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = 2131362233;
            AppCompatImageView avatarStart = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (avatarStart != null) {
                id = 2131362234;
                AppCompatImageView avatarCenter = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (avatarCenter != null) {
                    id = 2131362235;
                    FrameLayout avatarEnd = (FrameLayout) ViewBindings.findChildViewById(view, id);
                    if (avatarEnd != null) {
                        id = 2131362245;
                        AppCompatTextView centerText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (centerText != null) {
                            // With argument types ConstraintLayout, two AppCompatImageViews,
                            // FrameLayout, ConstraintLayout and AppCompatTextView, only the
                            // variant-3 constructor applies. The result has autoMetadata =
                            // avatarStart, contentView = avatarCenter, detailView = avatarEnd,
                            // footerView = the root view again and extraView = centerText.
                            return new EventFormBinding((ConstraintLayout) view, avatarStart, avatarCenter, avatarEnd, (ConstraintLayout) view,
                                    centerText);
                        }
                    }
                }
            }
        }
        // id still holds the last ID tried, which is the one that came back null; getResourceName
        // throws instead if the view's resources do not know that ID.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Cases 0, 6 and 11 expect a CardView in root, case 10 a LinearLayoutCompat, case 12 a
     * LinearLayout and case 16 a ConstraintLayout in extraView. Every other value, including 17
     * and any unlisted number, falls to the default and casts root to ConstraintLayout. A slot of
     * the wrong type makes the cast throw ClassCastException.
     */
    @NonNull
    @Override
    public View getRoot() {
        View ret = null;
        switch (variant) {
            case 0:
                ret = (CardView) root;
                break;
            case 1:
                ret = (ConstraintLayout) root;
                break;
            case 2:
                ret = (ConstraintLayout) root;
                break;
            case 3:
                ret = (ConstraintLayout) root;
                break;
            case 4:
                ret = (ConstraintLayout) root;
                break;
            case 5:
                ret = (ConstraintLayout) root;
                break;
            case 6:
                ret = (CardView) root;
                break;
            case 7:
                ret = (ConstraintLayout) root;
                break;
            case 8:
                ret = (ConstraintLayout) root;
                break;
            case 9:
                ret = (ConstraintLayout) root;
                break;
            case 10:
                ret = (LinearLayoutCompat) root;
                break;
            case 11:
                ret = (CardView) root;
                break;
            case 12:
                ret = (LinearLayout) root;
                break;
            case 13:
                ret = (ConstraintLayout) root;
                break;
            case 14:
                ret = (ConstraintLayout) root;
                break;
            case 15:
                ret = (ConstraintLayout) root;
                break;
            case 16:
                // Variant 16 stores the ConstraintLayout root in extraView and a CardView child in
                // root, so reading root here would return the child.
                ret = (ConstraintLayout) extraView;
                break;
            default:
                ret = (ConstraintLayout) root;
                break;
        }
        return ret;
    }

    /**
     * A constructor sets this once, and in this class only getRoot() reads it. The two general
     * constructors take it from the caller; the others hard-code it.
     */
    public final int variant;

    /**
     * The caller chooses both the variant and the root, so they must match what getRoot() casts
     * for that variant; for example, variant 10 needs a LinearLayoutCompat root. The second
     * argument goes to extraView and the sixth to autoMetadata, both untyped, so neither has to be
     * a View.
     */
    public EventFormBinding(@NonNull ViewGroup root, Object primaryView, @NonNull View secondaryView, @NonNull View tertiaryView,
            @NonNull View footerView, Object autoMetadata, int variant) {
        this.variant = variant;
        this.root = root;
        this.extraView = primaryView;
        this.contentView = secondaryView;
        this.detailView = tertiaryView;
        this.footerView = footerView;
        this.autoMetadata = autoMetadata;
    }

    /**
     * Maps avatarEnd to detailView, avatarCenter to autoMetadata, centerText to extraView, endView
     * to contentView and endAuxView to footerView. Its root is a ConstraintLayout, so a variant
     * whose getRoot() case casts to CardView or another type would throw there.
     */
    public EventFormBinding(ConstraintLayout rootView, @NonNull View avatarEnd, @NonNull AppCompatImageView avatarCenter,
            @NonNull AppCompatTextView centerText, @NonNull AppCompatTextView endView, @NonNull View endAuxView, int variant) {
        this.variant = variant;
        this.root = rootView;
        this.detailView = avatarEnd;
        this.autoMetadata = avatarCenter;
        this.extraView = centerText;
        this.contentView = endView;
        this.footerView = endAuxView;
    }

    public EventFormBinding(ConstraintLayout rootView, @NonNull AppCompatImageView avatarStart, @NonNull ConstraintLayout timerLayout,
            @NonNull AppCompatTextView topText, @NonNull AppCompatImageView overlayStart, @NonNull AppCompatTextView topAuxText) {
        // Variants 2, 3, 4, 7, 8, 9 and 13 all keep a ConstraintLayout root in root, so getRoot()
        // returns it unchanged; they differ only in which child sits in which slot.
        variant = 9;
        root = rootView;
        autoMetadata = avatarStart;
        detailView = timerLayout;
        extraView = topText;
        footerView = overlayStart;
        contentView = topAuxText;
    }

    public EventFormBinding(ConstraintLayout rootView, @NonNull AppCompatTextView tagText, @NonNull View indicatorView,
            AppCompatImageView leadIcon, @NonNull AppCompatTextView bottomText, @NonNull AppCompatTextView trailText) {
        variant = 7;
        root = rootView;
        extraView = tagText;
        detailView = indicatorView;
        autoMetadata = leadIcon;
        contentView = bottomText;
        footerView = trailText;
    }

    public EventFormBinding(@NonNull CardView rootView, @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView thumbImage,
            AppCompatImageView badgeImage, @NonNull AppCompatTextView categoryText, @NonNull AppCompatTextView dateText) {
        // Variant 6 stores a CardView root, matching the CardView cast in getRoot() case 6.
        variant = 6;
        root = rootView;
        extraView = titleText;
        autoMetadata = thumbImage;
        detailView = badgeImage;
        contentView = categoryText;
        footerView = dateText;
    }

    public EventFormBinding(ConstraintLayout rootView, @NonNull AppCompatImageView bgImage, @NonNull AppCompatImageView mainImage,
            @NonNull FrameLayout overlayLayout, @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView titleText) {
        variant = 3;
        root = rootView;
        autoMetadata = bgImage;
        contentView = mainImage;
        detailView = overlayLayout;
        footerView = contentLayout;
        extraView = titleText;
    }

    public EventFormBinding(ConstraintLayout rootView, @NonNull ConstraintLayout headerLayout, @NonNull AppCompatTextView titleText,
            @NonNull MaterialButton actionButton, @NonNull RecyclerView emptyView, @NonNull ViewBindingHolder loader) {
        // Variant 15 puts a ViewBindingHolder, not a view, in autoMetadata.
        variant = 15;
        root = rootView;
        contentView = headerLayout;
        extraView = titleText;
        detailView = actionButton;
        footerView = emptyView;
        autoMetadata = loader;
    }

    public EventFormBinding(ConstraintLayout rootView,
        @NonNull HorizontalScrollView first, @NonNull CardView second, @NonNull ChipGroup third,
        @NonNull MaterialButton button, @NonNull RecyclerView view) {
        // Besides the swapped root, this variant keeps a RecyclerView in autoMetadata and a
        // ChipGroup in footerView.
        variant = 16;
        this.extraView = rootView;
        this.contentView = first;
        this.root = second;
        this.footerView = third;
        this.detailView = button;
        this.autoMetadata = view;
    }

    public EventFormBinding(ConstraintLayout rootView, @NonNull AppCompatTextView label, @NonNull FrameLayout iconLayout,
            @NonNull AppCompatTextView captionText, @NonNull AppCompatTextView valueText, @NonNull AppCompatImageView avatarImage) {
        variant = 2;
        root = rootView;
        extraView = label;
        detailView = iconLayout;
        contentView = captionText;
        footerView = valueText;
        autoMetadata = avatarImage;
    }

    public EventFormBinding(@NonNull CardView rootView, @NonNull LinearLayout layout, @NonNull AppCompatImageButton destructiveButton,
            @NonNull ViewStub viewStub, @NonNull AppCompatTextView checkButton, @NonNull CardView secondaryAction) {
        // Variant 11's root is a CardView; footerView holds the ViewStub object itself, not
        // anything it later inflates into.
        variant = 11;
        root = rootView;
        contentView = layout;
        detailView = destructiveButton;
        footerView = viewStub;
        extraView = checkButton;
        autoMetadata = secondaryAction;
    }

    public EventFormBinding(@NonNull CardView avatarLayout, @NonNull AppCompatTextView infoText,
            @NonNull MaterialButton callButton, @NonNull AppCompatImageView reportButton,
            @NonNull MaterialButton chatButton, @NonNull AppCompatTextView managePhoneText) {
        // Variant 0 is also rooted at a CardView, which getRoot() case 0 casts accordingly.
        variant = 0;
        root = avatarLayout;
        extraView = infoText;
        detailView = callButton;
        autoMetadata = reportButton;
        footerView = chatButton;
        contentView = managePhoneText;
    }

    public EventFormBinding(ConstraintLayout rootView, @NonNull AppCompatImageView menuImage, @NonNull AppCompatImageView menuButton,
            @NonNull RecyclerView menuList, @NonNull AppCompatTextView menuText, @NonNull View menuView) {
        variant = 4;
        root = rootView;
        autoMetadata = menuImage;
        contentView = menuButton;
        detailView = menuList;
        extraView = menuText;
        footerView = menuView;
    }

    public EventFormBinding(ConstraintLayout rootView, @NonNull AppCompatTextView topText, @NonNull ProgressBar progressBar,
            @NonNull PinEntryEditText entryEditText, @NonNull ViewBindingHolder keyboard,
            @NonNull MaterialButton submitButton) {
        // Variant 17 has no case of its own in getRoot(), so the default cast of root to
        // ConstraintLayout applies, which matches rootView here.
        variant = 17;
        root = rootView;
        extraView = topText;
        contentView = progressBar;
        footerView = entryEditText;
        autoMetadata = keyboard;
        detailView = submitButton;
    }

    public EventFormBinding(ConstraintLayout rootView, @NonNull MaterialButton backButton,
            @NonNull MaterialButton forwardButton, @NonNull AppCompatTextView headerHint,
            @NonNull EpoxyRecyclerView dateList, @NonNull ContentLoadingProgressBar loadingBar) {
        variant = 13;
        root = rootView;
        detailView = backButton;
        footerView = forwardButton;
        extraView = headerHint;
        contentView = dateList;
        autoMetadata = loadingBar;
    }

    public EventFormBinding(ConstraintLayout rootView, @NonNull View titleView, @NonNull AppCompatTextView nameText,
            @NonNull AppCompatTextView phoneText, @NonNull AppCompatTextView emailText,
            @NonNull AppCompatTextView statusText) {
        variant = 8;
        root = rootView;
        detailView = titleView;
        extraView = nameText;
        contentView = phoneText;
        footerView = emailText;
        autoMetadata = statusText;
    }

    public EventFormBinding(LinearLayoutCompat rootView, @NonNull AppCompatButton switchText,
            @NonNull AppCompatImageView switchImage, @NonNull SwitchCompat indicatorSwitch,
            @NonNull AppCompatButton toggleButton, @NonNull View advertView) {
        // Variant 10 is the only one rooted at a LinearLayoutCompat, the type getRoot() case 10
        // casts to.
        variant = 10;
        root = rootView;
        extraView = switchText;
        autoMetadata = switchImage;
        contentView = indicatorSwitch;
        detailView = toggleButton;
        footerView = advertView;
    }
}
