/*
 * Binds the views of one screen that comes in two layout variants into a single object. One
 * constructor takes the views of a ConstraintLayout-rooted layout and sets layoutType to 0, the
 * other takes those of a FrameLayout-rooted layout and sets it to 1, and both fill the same
 * broadly typed fields with widgets of different classes. bind looks up every required child of a
 * ConstraintLayout root by resource ID in a fixed order, wraps one included card's children in a
 * w_2 and builds the variant 0 object. getRoot relies on layoutType and rootLayout being set
 * together to cast the root back.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.common.reflect.w_2;
import com.lorvotro.presentation.common.widget.NotifyingScrollView;

public final class ScreenLayoutBinding implements ViewBinding {
    // 0: layout rooted in a ConstraintLayout, 1: layout rooted in a FrameLayout
    public final int layoutType;
    /**
     * Typed as ViewGroup so it can hold either root class; getRoot casts it back to
     * ConstraintLayout for layoutType 0 and to FrameLayout otherwise.
     */
    public final ViewGroup rootLayout;
    /**
     * The typed fields cancelBtn, secondButton, mainCard, linearLayout, the two MaterialButton
     * fields and textView receive the same class from both constructors, so reading them needs no
     * check of layoutType.
     */
    public final AppCompatButton cancelBtn;
    public final AppCompatButton secondButton;
    public final CardView mainCard;
    /**
     * Each container field holds a different class per variant: firstContainer is a
     * ConstraintLayout in variant 0 and a FrameLayout in variant 1, and thirdContainer is a
     * CardView in 0 and a RecyclerView in 1.
     */
    public final ViewGroup firstContainer;
    public final LinearLayout linearLayout;
    public final ViewGroup secondContainer;
    public final ViewGroup thirdContainer;
    /**
     * The numbered View fields also change class between variants, such as firstView being a plain
     * View in variant 0 and a ProgressBar in variant 1, so code must check layoutType before
     * casting any of them.
     */
    public final View firstView;
    public final MaterialButton firstMaterialButton;
    public final MaterialButton secondMaterialButton;
    public final View secondView;
    /**
     * Declared as Object because variant 0 stores the w_2 built in bind here, while variant 1
     * stores a MaterialButton; any cast must follow layoutType.
     */
    public final Object includedItem;
    public final View thirdView;
    public final View fourthView;
    public final View fifthView;
    public final View sixthView;
    public final ViewGroup fourthContainer;
    public final View seventhView;
    public final View eighthView;
    public final View ninthView;
    public final View tenthView;
    public final View eleventhView;
    public final View twelfthView;
    public final View thirteenthView;
    public final View fourteenthView;
    public final AppCompatTextView textView;
    public final View fifteenthView;
    public final View sixteenthView;

    /**
     * Builds variant 0. The parameter names do not follow the fields they fill (previewImageView
     * goes to mainCard, scrollView to thirdContainer), so the assignments below define the
     * mapping, and bind must pass its arguments in exactly this order.
     */
    public ScreenLayoutBinding(ConstraintLayout constraintLayout, AppCompatButton cancelBtn, CardView previewImageView, CardView scrollView, View loadingView, ConstraintLayout confirmBtn, MaterialButton scrollBtn, View titleTv, ConstraintLayout subtitleTv, w_2 actionButton, LinearLayoutCompat backBtn, LinearLayoutCompat fetchOld, AppCompatButton fetchAll, AppCompatImageView pendingChip, AppCompatTextView refreshBtn, LinearLayoutCompat noSoldItemList, TextView tvRetry, LinearLayout adapter, MaterialButton btnLoadMore, LinearLayoutCompat pendingWrapper, AppCompatImageView adShare, LinearLayoutCompat tvUnsoldItems, AppCompatTextView messagePoor, AppCompatImageView adLocation, TextView itemListName, TextView adImage, AppCompatTextView linkLable, LinearLayoutCompat rightButton, AppCompatTextView adId) {
        // Set alongside the ConstraintLayout root so that getRoot takes its case 0 cast.
        this.layoutType = 0;
        this.rootLayout = constraintLayout;
        this.cancelBtn = cancelBtn;
        this.mainCard = previewImageView;
        this.thirdContainer = scrollView;
        this.firstView = loadingView;
        this.firstContainer = confirmBtn;
        this.firstMaterialButton = scrollBtn;
        this.secondView = titleTv;
        this.secondContainer = subtitleTv;
        // The w_2 that wraps the included slider card and its two children.
        this.includedItem = actionButton;
        this.thirdView = backBtn;
        this.fourthView = fetchOld;
        this.secondButton = fetchAll;
        this.eighthView = pendingChip;
        this.textView = refreshBtn;
        this.fifthView = noSoldItemList;
        this.fourteenthView = tvRetry;
        this.linearLayout = adapter;
        this.secondMaterialButton = btnLoadMore;
        this.sixthView = pendingWrapper;
        this.ninthView = adShare;
        this.fourthContainer = tvUnsoldItems;
        this.eleventhView = messagePoor;
        this.tenthView = adLocation;
        this.fifteenthView = itemListName;
        this.sixteenthView = adImage;
        this.twelfthView = linkLable;
        this.seventhView = rightButton;
        this.thirteenthView = adId;
    }

    /**
     * Builds variant 1 from a FrameLayout-rooted layout, and bind does not call it. A caller for
     * that layout must supply the views in this order; the two AppBarLayout arguments land in
     * tenthView and fifteenthView.
     */
    public ScreenLayoutBinding(FrameLayout frameLayout, AppCompatButton cancelBtn, AppCompatButton confirmBtn, CardView scrollView, FrameLayout loadingView, LinearLayout backBtn, LinearLayout fetchOld, RecyclerView fetchAll, ProgressBar pendingChip, MaterialButton refreshBtn, MaterialButton noSoldItemList, LinearLayout subtitleTv, MaterialButton adapter, MaterialButton btnLoadMore, MaterialButton pendingWrapper, MaterialButton adShare, MaterialButton tvUnsoldItems, NotifyingScrollView messagePoor, AppCompatButton adLocation, AppCompatButton itemListName, AppCompatButton rightIconView, AppBarLayout refreshBtn2, FrameLayout actionButton, AppCompatImageButton backBtn2, AppCompatImageButton closeBtn, AppCompatImageButton linkLable, AppCompatTextView refreshBtn3, AppBarLayout tvRetry, AppCompatImageButton rightButton) {
        // Any nonzero value sends getRoot to its FrameLayout branch.
        this.layoutType = 1;
        this.rootLayout = frameLayout;
        this.cancelBtn = cancelBtn;
        this.secondButton = confirmBtn;
        this.mainCard = scrollView;
        this.firstContainer = loadingView;
        this.linearLayout = backBtn;
        this.secondContainer = fetchOld;
        this.thirdContainer = fetchAll;
        this.firstView = pendingChip;
        this.firstMaterialButton = refreshBtn;
        this.secondMaterialButton = noSoldItemList;
        this.secondView = subtitleTv;
        this.includedItem = adapter;
        this.thirdView = btnLoadMore;
        this.fourthView = pendingWrapper;
        this.fifthView = adShare;
        this.sixthView = tvUnsoldItems;
        this.fourthContainer = messagePoor;
        this.seventhView = adLocation;
        this.eighthView = itemListName;
        this.ninthView = rightIconView;
        this.tenthView = refreshBtn2;
        this.eleventhView = actionButton;
        this.twelfthView = backBtn2;
        this.thirteenthView = closeBtn;
        this.fourteenthView = linkLable;
        this.textView = refreshBtn3;
        this.fifteenthView = tvRetry;
        this.sixteenthView = rightButton;
    }

    /**
     * Requires rootView to be a ConstraintLayout that holds every listed ID, since the root is
     * cast when the object is built. The lookups run in a fixed order and iv_favorite records the
     * ID being checked, so the exception after the block names the first absent ID. For example,
     * if the lookup of 2131362290 returns null, the break leaves iv_favorite at 2131362290 and
     * that ID's resource name goes into the message.
     */
    public static ScreenLayoutBinding bind(View rootView) {
        // Starts at the first ID checked, so a miss on the very first lookup is also reported with
        // the right name.
        int iv_favorite = 2131362289;
        // Each break missing skips the return and falls to the throw after the block; only a
        // complete set of views reaches the constructor.
        missing:
        {
            AppCompatButton cancelBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, 2131362289);
            if (cancelBtn == null) break missing;
            iv_favorite = 2131362290;
            CardView firstCard = (CardView) ViewBindings.findChildViewById(rootView, 2131362290);
            if (firstCard == null) break missing;
            iv_favorite = 2131362291;
            // Some IDs are only tested for presence and not kept, so the layout must still contain
            // them even though the binding has no field for them.
            if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362291) == null) break missing;
            iv_favorite = 2131362292;
            if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362292) == null) break missing;
            iv_favorite = 2131362335;
            CardView secondCard = (CardView) ViewBindings.findChildViewById(rootView, 2131362335);
            if (secondCard == null) break missing;
            iv_favorite = 2131362336;
            if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362336) == null) break missing;
            iv_favorite = 2131363276;
            // A Guideline is checked the same way; if it is absent, binding fails even though it
            // is never stored.
            if ((Guideline) ViewBindings.findChildViewById(rootView, 2131363276) == null) break missing;
            iv_favorite = 2131363501;
            View firstChild = ViewBindings.findChildViewById(rootView, 2131363501);
            if (firstChild == null) break missing;
            iv_favorite = 2131363502;
            ConstraintLayout viewGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131363502);
            if (viewGroup == null) break missing;
            iv_favorite = 2131363503;
            if ((LinearLayout) ViewBindings.findChildViewById(rootView, 2131363503) == null) break missing;
            iv_favorite = 2131363504;
            MaterialButton viewPostAdCompleteContainer = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131363504);
            if (viewPostAdCompleteContainer == null) break missing;
            iv_favorite = 2131363505;
            View viewpager = ViewBindings.findChildViewById(rootView, 2131363505);
            if (viewpager == null) break missing;
            iv_favorite = 2131363506;
            ConstraintLayout viewpagerContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131363506);
            if (viewpagerContainer == null) break missing;
            iv_favorite = 2131363507;
            View adSingleTextSlider = ViewBindings.findChildViewById(rootView, 2131363507);
            if (adSingleTextSlider == null) break missing;
            // The cast comes after the null check, so it throws ClassCastException if the view
            // under this ID is not a CardView.
            CardView cardView = (CardView) adSingleTextSlider;
            // children of the included slider card are looked up inside that card
            int sliderChildId = 2131363508;
            // sliderChildId starts at the image's ID and only moves to the title's ID once the
            // image is found, so the error below names whichever child was missing first.
            AppCompatImageView sliderImage = (AppCompatImageView) ViewBindings.findChildViewById(adSingleTextSlider, 2131363508);
            // Left null when the image is missing, so the single check below covers both children.
            AppCompatTextView sliderTitle = null;
            if (sliderImage != null) {
                sliderChildId = 2131363509;
                sliderTitle = (AppCompatTextView) ViewBindings.findChildViewById(adSingleTextSlider, 2131363509);
            }
            if (sliderTitle == null) {
                // This failure is thrown here rather than through break missing, because the
                // absent ID is a child of the slider card and its name is resolved through that
                // card's resources.
                String resourceName = adSingleTextSlider.getResources().getResourceName(sliderChildId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Bundles the card with its image and title, passing the constant 21; this object
            // becomes includedItem.
            w_2 bind = new w_2(cardView, 21, sliderImage, sliderTitle);
            iv_favorite = 2131363510;
            LinearLayoutCompat adSingleTextSubSlider = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, 2131363510);
            if (adSingleTextSubSlider == null) break missing;
            iv_favorite = 2131363511;
            if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131363511) == null) break missing;
            iv_favorite = 2131363512;
            LinearLayoutCompat adSingleTextSubSlider2 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, 2131363512);
            if (adSingleTextSubSlider2 == null) break missing;
            iv_favorite = 2131363513;
            AppCompatButton adTextSlider = (AppCompatButton) ViewBindings.findChildViewById(rootView, 2131363513);
            if (adTextSlider == null) break missing;
            iv_favorite = 2131363514;
            AppCompatImageView assetImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131363514);
            if (assetImage == null) break missing;
            iv_favorite = 2131363515;
            AppCompatTextView assetVoiceBuy = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131363515);
            if (assetVoiceBuy == null) break missing;
            iv_favorite = 2131363516;
            LinearLayoutCompat backBtn = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, 2131363516);
            if (backBtn == null) break missing;
            iv_favorite = 2131363517;
            if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131363517) == null) break missing;
            iv_favorite = 2131363518;
            TextView btnFavorite = (TextView) ViewBindings.findChildViewById(rootView, 2131363518);
            if (btnFavorite == null) break missing;
            iv_favorite = 2131363519;
            LinearLayout btnLoadMore = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363519);
            if (btnLoadMore == null) break missing;
            iv_favorite = 2131363520;
            MaterialButton buttonPostAdCompleteRetry = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131363520);
            if (buttonPostAdCompleteRetry == null) break missing;
            iv_favorite = 2131363521;
            if ((TextView) ViewBindings.findChildViewById(rootView, 2131363521) == null) break missing;
            iv_favorite = 2131363522;
            LinearLayoutCompat callLayoutContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, 2131363522);
            if (callLayoutContainer == null) break missing;
            iv_favorite = 2131363523;
            AppCompatImageView imgVally = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131363523);
            if (imgVally == null) break missing;
            iv_favorite = 2131363524;
            LinearLayoutCompat informationContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, 2131363524);
            if (informationContainer == null) break missing;
            iv_favorite = 2131363525;
            AppCompatTextView adImage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131363525);
            if (adImage == null) break missing;
            iv_favorite = 2131363526;
            AppCompatImageView adSide = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131363526);
            if (adSide == null) break missing;
            iv_favorite = 2131363527;
            TextView tvTextCount = (TextView) ViewBindings.findChildViewById(rootView, 2131363527);
            if (tvTextCount == null) break missing;
            iv_favorite = 2131363528;
            TextView lyAttach = (TextView) ViewBindings.findChildViewById(rootView, 2131363528);
            if (lyAttach == null) break missing;
            iv_favorite = 2131363529;
            AppCompatTextView etBankNumber = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131363529);
            if (etBankNumber == null) break missing;
            iv_favorite = 2131363530;
            LinearLayoutCompat cooldown = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, 2131363530);
            if (cooldown == null) break missing;
            iv_favorite = 2131363531;
            AppCompatTextView tvCustomInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131363531);
            if (tvCustomInfo == null) break missing;
            // The root is cast to ConstraintLayout here, which is why bind only accepts that root
            // class. Argument order must match the variant 0 constructor, where several arguments
            // land in fields typed more broadly than the arguments.
            return new ScreenLayoutBinding((ConstraintLayout) rootView, cancelBtn, firstCard, secondCard, firstChild, viewGroup, viewPostAdCompleteContainer, viewpager, viewpagerContainer, bind, adSingleTextSubSlider, adSingleTextSubSlider2, adTextSlider, assetImage, assetVoiceBuy, backBtn, btnFavorite, btnLoadMore, buttonPostAdCompleteRetry, callLayoutContainer, imgVally, informationContainer, adImage, adSide, tvTextCount, lyAttach, etBankNumber, cooldown, tvCustomInfo);
        }
        // Reached only through a break; iv_favorite holds the ID whose lookup returned null,
        // converted to its resource entry name for the message.
        String resourceName = rootView.getResources().getResourceName(iv_favorite);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        int type = this.layoutType;
        // Both branches return the same rootLayout object. The casts can only fail if layoutType
        // and the root's class disagree, and both constructors avoid that by setting the two
        // together.
        switch (type) {
            case 0:
                return (ConstraintLayout) this.rootLayout;
            default:
                // The default branch covers 1 and any other nonzero value, treating them as the
                // FrameLayout variant.
                FrameLayout frameLayout = (FrameLayout) this.rootLayout;
                return frameLayout;
        }
    }
}
