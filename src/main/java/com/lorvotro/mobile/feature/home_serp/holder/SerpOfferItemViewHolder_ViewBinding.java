/*
 * Connects a search-result offer row's views to fields of its view holder and sends taps on the
 * row back to the holder. The constructor looks up each view once, keeps the two clickable views
 * in its own fields and attaches debounced listeners to them. Because the item root is stored only
 * here, only this binding can detach its listener later. unbind reverses the setup and may run
 * only once per binding, after which the holder's view fields are null.
 */
package com.lorvotro.mobile.feature.home_serp.holder;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvotro.mobile.R;

public final class SerpOfferItemViewHolder_ViewBinding implements Unbinder {
    private SerpOfferItemViewHolder target;
    /**
     * These references exist so unbind can remove the click listeners after the holder's fields
     * are cleared.
     */
    private View viewCallLayout;
    /**
     * The item layout is never stored on the holder, so this field is the only way to reach it
     * again.
     */
    private View viewSerpItemLayout;

    @UiThread
    public SerpOfferItemViewHolder_ViewBinding(final SerpOfferItemViewHolder target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException, with the quoted description in its
        // message, if the id is missing from source or the view is not of the given class.
        target.mImage = Utils.findRequiredViewAsType(source, R.id.offerImage, "field 'mImage'", SimpleDraweeView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.offerTitle, "field 'mTitle'", TextView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.offerPrice, "field 'mPrice'", TextView.class);
        target.mDateAndRegion = Utils.findRequiredViewAsType(source, R.id.offerDate, "field 'mDateAndRegion'", TextView.class);
        target.mOfferSeparatorMessage = Utils.findRequiredViewAsType(source, R.id.offerSeparatorMessage, "field 'mOfferSeparatorMessage'", TextView.class);
        target.contactButton = Utils.findRequiredViewAsType(source, R.id.callButton, "field 'contactButton'", AppCompatImageView.class);
        // The call layout is fetched once as a plain View so the same reference can fill the
        // holder's typed field and also receive the listener; castView throws if that view is not
        // a ViewGroup.
        view = Utils.findRequiredView(source, R.id.callLayout, "field 'contactLayout' and method 'clicked$app_PlayStoreRelease'");
        target.contactLayout = Utils.castView(view, R.id.callLayout, "field 'contactLayout'", ViewGroup.class);
        viewCallLayout = view;
        view.setOnClickListener(new CallLayoutClickListener(this, target));
        target.offerLayout = Utils.findRequiredViewAsType(source, R.id.item_offer_layout, "field 'offerLayout'", ViewGroup.class);
        // The whole row is bound only for clicks, so no holder field is assigned here.
        view = Utils.findRequiredView(source, R.id.serp_item_layout, "method 'clicked$app_PlayStoreRelease'");
        viewSerpItemLayout = view;
        // Both listeners call the same holder method with the tapped view, so its argument is
        // either the call layout or the row layout.
        view.setOnClickListener(new ItemLayoutClickListener(this, target));
    }

    @Override
    public final void unbind() {
        final SerpOfferItemViewHolder target = this.target;
        // A null target means unbind already ran, so a second call fails loudly instead of doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target before anything else makes any later unbind hit the check above.
            this.target = null;

            target.mImage = null;
            target.mTitle = null;
            target.mPrice = null;
            target.mDateAndRegion = null;
            target.mOfferSeparatorMessage = null;
            target.contactButton = null;
            target.contactLayout = null;
            target.offerLayout = null;

            // Removing the listeners drops the views' references to the holder, which each
            // listener keeps.
            viewCallLayout.setOnClickListener(null);
            viewCallLayout = null;
            viewSerpItemLayout.setOnClickListener(null);
            viewSerpItemLayout = null;
        }
    }

    /**
     * Debounced forwarder for the call area; the base class calls doClick only for clicks it does
     * not drop as rapid repeats.
     */
    static final class CallLayoutClickListener extends DebouncingOnClickListener {
        private SerpOfferItemViewHolder holder;

        CallLayoutClickListener(SerpOfferItemViewHolder_ViewBinding binding, SerpOfferItemViewHolder holder) {
            super();
            this.holder = holder;
        }

        @Override
        public final void doClick(View view) {
            holder.clicked(view);
        }
    }

    /**
     * Same forwarding as the call listener but attached to the whole row, so a tap outside the
     * call area still reaches the holder.
     */
    static final class ItemLayoutClickListener extends DebouncingOnClickListener {
        private SerpOfferItemViewHolder holder;

        ItemLayoutClickListener(SerpOfferItemViewHolder_ViewBinding binding, SerpOfferItemViewHolder holder) {
            super();
            this.holder = holder;
        }

        @Override
        public final void doClick(View view) {
            holder.clicked(view);
        }
    }
}
