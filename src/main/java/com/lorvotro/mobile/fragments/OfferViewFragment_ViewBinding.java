/*
 * Binds the offer detail screen's views to fields of the fragment, attaches listeners to seven
 * clickable views that call one of two fragment handlers, and reads a column count from resources.
 * Required lookups throw if a view is missing or has the wrong class; the image layout and toolbar
 * may be absent and are then left null. The constructor must run on the UI thread against the
 * inflated layout before the fragment reads any bound field. unbind nulls those view fields,
 * detaches every listener and may run only once. Open shop, call, chat and SMS go to
 * onFooterClick, while report, edit and delete go to onClick.
 */
package com.lorvotro.mobile.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.components.CustomViewPager;
import com.lorvotro.mobile.components.FlingNestedScrollView;

/**
 * The class is not final and unbind is marked CallSuper, so a subclass that overrides unbind must
 * call this version or the fields and listeners stay bound.
 */
public class OfferViewFragment_ViewBinding implements Unbinder {
    private OfferViewFragment target;

    /**
     * These seven references exist only so unbind can detach listeners; the call, chat, SMS, edit
     * and delete views are never stored on the fragment, so these fields are the only way back to
     * them.
     */
    private View viewBtnOpenShop;
    private View viewReport;
    private View viewCall;
    private View viewChat;
    private View viewSms;
    private View viewEdit;
    private View viewDelete;

    @UiThread
    public OfferViewFragment_ViewBinding(final OfferViewFragment target, View source) {
        this.target = target;

        View view;
        // The open-shop button is both a typed field and a footer click source, so it is fetched
        // once as a View and then cast; castView throws if it is not a Button.
        view = Utils.findRequiredView(source, R.id.fragment_shop_btnOpenShop, "field 'mBtnOpenShop' and method 'onFooterClick'");
        target.mBtnOpenShop = Utils.castView(view, R.id.fragment_shop_btnOpenShop, "field 'mBtnOpenShop'", Button.class);
        viewBtnOpenShop = view;
        view.setOnClickListener(new OpenShopClickListener(this, target));
        target.mOfferName = Utils.findRequiredViewAsType(source, R.id.offerName, "field 'mOfferName'", TextView.class);
        target.mOfferPrice = Utils.findRequiredViewAsType(source, R.id.offerPrice, "field 'mOfferPrice'", TextView.class);
        target.mOfferLocation = Utils.findRequiredViewAsType(source, R.id.offerLocation, "field 'mOfferLocation'", TextView.class);
        target.mOfferDate = Utils.findRequiredViewAsType(source, R.id.offerDate, "field 'mOfferDate'", TextView.class);
        // Bound as an untyped View, so any widget class under this id is accepted; only a missing
        // id throws.
        target.mDetailLayout = Utils.findRequiredView(source, R.id.detail_card, "field 'mDetailLayout'");
        target.mAttributeLayout = Utils.findRequiredViewAsType(source, R.id.attribute_layout, "field 'mAttributeLayout'", LinearLayout.class);
        target.mAttributeCard = Utils.findRequiredView(source, R.id.attribute_card, "field 'mAttributeCard'");
        target.mOfferDesc = Utils.findRequiredViewAsType(source, R.id.offerDesc, "field 'mOfferDesc'", TextView.class);
        target.mOfferDescPhone = Utils.findRequiredViewAsType(source, R.id.offerDescPhone, "field 'mOfferDescPhone'", TextView.class);
        target.mOfferId = Utils.findRequiredViewAsType(source, R.id.offerId, "field 'mOfferId'", TextView.class);
        target.mDescCard = Utils.findRequiredView(source, R.id.desc_card, "field 'mDescCard'");
        target.mFataMessage = Utils.findRequiredViewAsType(source, R.id.fata_message, "field 'mFataMessage'", TextView.class);
        target.mFataCard = Utils.findRequiredView(source, R.id.fata_card, "field 'mFataCard'");
        target.mExpiredCard = Utils.findRequiredView(source, R.id.expired_card, "field 'mExpiredCard'");
        target.mRelatedCard = Utils.findRequiredViewAsType(source, R.id.related_card, "field 'mRelatedCard'", TextView.class);
        // Typed lookups accept the named class or any subclass of it, so this must be a
        // RecyclerView or derived from one.
        target.mRelatedList = Utils.findRequiredViewAsType(source, R.id.relatedList, "field 'mRelatedList'", RecyclerView.class);
        // optional: may be absent from some layouts
        target.mImageLayout = source.findViewById(R.id.imageLayout);
        target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.offerMainLayout, "field 'mMainLayout'", CoordinatorLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        // Project widget classes are checked the same way, so a layout that puts a plain ViewPager
        // or ScrollView under these ids makes binding throw.
        target.mImagePager = Utils.findRequiredViewAsType(source, R.id.image_pager, "field 'mImagePager'", CustomViewPager.class);
        target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_text, "field 'tvIndicator'", TextView.class);
        target.mIndicator = Utils.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
        target.mIndicatorLeft = Utils.findRequiredView(source, R.id.indicator_left, "field 'mIndicatorLeft'");
        target.mIndicatorRight = Utils.findRequiredView(source, R.id.indicator_right, "field 'mIndicatorRight'");
        target.theParallaxContainer = Utils.findRequiredViewAsType(source, R.id.theParallaxContainer, "field 'theParallaxContainer'", FlingNestedScrollView.class);
        target.relativeProgressBarContainer = Utils.findRequiredViewAsType(source, R.id.relativeProgressBarContainer, "field 'relativeProgressBarContainer'", FrameLayout.class);
        // The report button follows the open-shop pattern: one lookup feeds both the typed field
        // and the listener, but it goes to onClick rather than onFooterClick.
        view = Utils.findRequiredView(source, R.id.offer_report, "field 'mReportButton' and method 'onClick'");
        target.mReportButton = Utils.castView(view, R.id.offer_report, "field 'mReportButton'", TextView.class);
        viewReport = view;
        view.setOnClickListener(new ReportClickListener(this, target));
        target.mOfferExpirationDate = Utils.findRequiredViewAsType(source, R.id.offerExpirationDate, "field 'mOfferExpirationDate'", TextView.class);
        target.mBumpExpirationRemainTime = Utils.findRequiredViewAsType(source, R.id.offerBumpExpirationRemainTime, "field 'mBumpExpirationRemainTime'", TextView.class);
        target.mFooter = Utils.findRequiredView(source, R.id.footer, "field 'mFooter'");
        target.errorView = Utils.findRequiredView(source, R.id.offer_view_error, "field 'errorView'");
        // Unlike the raw lookup of the image layout, this optional lookup still checks the class:
        // a missing toolbar gives null, but a view of another class under this id throws.
        target.mFakeToolbar = Utils.findOptionalViewAsType(source, R.id.fragmentToolbar, "field 'mFakeToolbar'", Toolbar.class);
        // Call, chat and SMS share onFooterClick with the open-shop button; the handler receives
        // the tapped view, which is the only thing that tells these four sources apart.
        view = Utils.findRequiredView(source, R.id.offer_call, "method 'onFooterClick'");
        viewCall = view;
        view.setOnClickListener(new CallClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.offer_chat, "method 'onFooterClick'");
        viewChat = view;
        view.setOnClickListener(new ChatClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.offer_sms, "method 'onFooterClick'");
        viewSms = view;
        view.setOnClickListener(new SmsClickListener(this, target));
        // Edit and delete share onClick with the report button, with the same reliance on the
        // passed view to separate them.
        view = Utils.findRequiredView(source, R.id.edit, "method 'onClick'");
        viewEdit = view;
        view.setOnClickListener(new EditClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.delete, "method 'onClick'");
        viewDelete = view;
        view.setOnClickListener(new DeleteClickListener(this, target));
        // Read from an integer resource, so the value follows whichever resource qualifier matches
        // the current configuration; it is a primitive, which is why unbind leaves it as it is.
        target.mRelatedColumns = source.getContext().getResources().getInteger(R.integer.related_column);
    }

    @Override
    @CallSuper
    public void unbind() {
        OfferViewFragment target = this.target;
        // A null target means this binding was already unbound, so a repeated call throws instead
        // of clearing fields a second time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes any later unbind fail at the check above, even if the
            // fragment is bound again through a new binding.
            this.target = null;

            target.mBtnOpenShop = null;
            target.mOfferName = null;
            target.mOfferPrice = null;
            target.mOfferLocation = null;
            target.mOfferDate = null;
            target.mDetailLayout = null;
            target.mAttributeLayout = null;
            target.mAttributeCard = null;
            target.mOfferDesc = null;
            target.mOfferDescPhone = null;
            target.mOfferId = null;
            target.mDescCard = null;
            target.mFataMessage = null;
            target.mFataCard = null;
            target.mExpiredCard = null;
            target.mRelatedCard = null;
            target.mRelatedList = null;
            // The two optional fields are nulled whether or not their views were found; assigning
            // null is harmless when they already hold it.
            target.mImageLayout = null;
            target.mMainLayout = null;
            target.mProgressBar = null;
            target.mImagePager = null;
            target.tvIndicator = null;
            target.mIndicator = null;
            target.mIndicatorLeft = null;
            target.mIndicatorRight = null;
            target.theParallaxContainer = null;
            target.relativeProgressBarContainer = null;
            target.mReportButton = null;
            target.mOfferExpirationDate = null;
            target.mBumpExpirationRemainTime = null;
            target.mFooter = null;
            target.errorView = null;
            target.mFakeToolbar = null;

            // Each listener keeps a reference to the fragment, so removing them lets the views
            // stop holding it.
            viewBtnOpenShop.setOnClickListener(null);
            viewBtnOpenShop = null;
            viewReport.setOnClickListener(null);
            viewReport = null;
            viewCall.setOnClickListener(null);
            viewCall = null;
            viewChat.setOnClickListener(null);
            viewChat = null;
            viewSms.setOnClickListener(null);
            viewSms = null;
            viewEdit.setOnClickListener(null);
            viewEdit = null;
            viewDelete.setOnClickListener(null);
            viewDelete = null;
        }
    }

    /**
     * Each listener extends the debouncing base class, which drops rapid repeated taps and calls
     * doClick only for taps it accepts.
     */
    static final class OpenShopClickListener extends DebouncingOnClickListener {
        private OfferViewFragment fragment;

        OpenShopClickListener(OfferViewFragment_ViewBinding binding, OfferViewFragment fragment) {
            super();
            this.fragment = fragment;
        }

        @Override
        public final void doClick(View view) {
            // Sends the tapped open-shop button to the same footer handler as call, chat and SMS.
            fragment.onFooterClick(view);
        }
    }

    /**
     * Forwards report taps to onClick, which it shares with edit and delete.
     */
    static final class ReportClickListener extends DebouncingOnClickListener {
        private OfferViewFragment fragment;

        ReportClickListener(OfferViewFragment_ViewBinding binding, OfferViewFragment fragment) {
            super();
            this.fragment = fragment;
        }

        @Override
        public final void doClick(View view) {
            fragment.onClick(view);
        }
    }

    /**
     * Forwards call taps to onFooterClick.
     */
    static final class CallClickListener extends DebouncingOnClickListener {
        private OfferViewFragment fragment;

        CallClickListener(OfferViewFragment_ViewBinding binding, OfferViewFragment fragment) {
            super();
            this.fragment = fragment;
        }

        @Override
        public final void doClick(View view) {
            fragment.onFooterClick(view);
        }
    }

    /**
     * Forwards chat taps to onFooterClick.
     */
    static final class ChatClickListener extends DebouncingOnClickListener {
        private OfferViewFragment fragment;

        ChatClickListener(OfferViewFragment_ViewBinding binding, OfferViewFragment fragment) {
            super();
            this.fragment = fragment;
        }

        @Override
        public final void doClick(View view) {
            fragment.onFooterClick(view);
        }
    }

    /**
     * Forwards SMS taps to onFooterClick.
     */
    static final class SmsClickListener extends DebouncingOnClickListener {
        private OfferViewFragment fragment;

        SmsClickListener(OfferViewFragment_ViewBinding binding, OfferViewFragment fragment) {
            super();
            this.fragment = fragment;
        }

        @Override
        public final void doClick(View view) {
            fragment.onFooterClick(view);
        }
    }

    /**
     * Forwards edit taps to onClick.
     */
    static final class EditClickListener extends DebouncingOnClickListener {
        private OfferViewFragment fragment;

        EditClickListener(OfferViewFragment_ViewBinding binding, OfferViewFragment fragment) {
            super();
            this.fragment = fragment;
        }

        @Override
        public final void doClick(View view) {
            fragment.onClick(view);
        }
    }

    /**
     * Forwards delete taps to onClick; like the others, it keeps its fragment only until unbind
     * removes it from the view.
     */
    static final class DeleteClickListener extends DebouncingOnClickListener {
        private OfferViewFragment fragment;

        DeleteClickListener(OfferViewFragment_ViewBinding binding, OfferViewFragment fragment) {
            super();
            this.fragment = fragment;
        }

        @Override
        public final void doClick(View view) {
            fragment.onClick(view);
        }
    }
}
