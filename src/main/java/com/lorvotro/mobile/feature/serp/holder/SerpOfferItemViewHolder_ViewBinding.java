/*
 * Wires an offer row's views into a SerpOfferItemViewHolder and sends taps on the whole row to the
 * holder's clicked method. The constructor looks up every required view by id at once, so a layout
 * missing one fails at bind time rather than later. unbind undoes that binding exactly once: it
 * nulls the holder's view fields and detaches the row's listener.
 */
package com.lorvotro.mobile.feature.serp.holder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvotro.mobile.R;

public final class SerpOfferItemViewHolder_ViewBinding implements Unbinder {
    private SerpOfferItemViewHolder target;
    /**
     * Kept only so unbind can detach the click listener, since the holder has no field for the row
     * layout.
     */
    private View itemLayoutView;

    @UiThread
    public SerpOfferItemViewHolder_ViewBinding(final SerpOfferItemViewHolder serpOfferItemViewHolder, View view) {
        this.target = serpOfferItemViewHolder;
        // findRequiredViewAsType throws if the id is absent or the view is not a SimpleDraweeView;
        // the quoted text names the field in that error.
        serpOfferItemViewHolder.mImage = Utils.findRequiredViewAsType(view, R.id.offerImage, "field 'mImage'", SimpleDraweeView.class);
        serpOfferItemViewHolder.mTitle = Utils.findRequiredViewAsType(view, R.id.offerTitle, "field 'mTitle'", TextView.class);
        serpOfferItemViewHolder.mPrice = Utils.findRequiredViewAsType(view, R.id.offerPrice, "field 'mPrice'", TextView.class);
        serpOfferItemViewHolder.mDateAndRegion = Utils.findRequiredViewAsType(view, R.id.offerDate, "field 'mDateAndRegion'", TextView.class);
        serpOfferItemViewHolder.mOfferSeparatorMessage = Utils.findRequiredViewAsType(view, R.id.offerSeparatorMessage, "field 'mOfferSeparatorMessage'", TextView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.serp_item_layout, "method 'clicked$app_PlayStoreRelease'");
        this.itemLayoutView = findRequiredView;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first, so a double tap reaches clicked once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                serpOfferItemViewHolder.clicked();
            }
        });
    }

    @Override
    public final void unbind() {
        SerpOfferItemViewHolder serpOfferItemViewHolder = this.target;
        // A null target means unbind already ran; a second call throws instead of touching views
        // that were already cleared.
        if (serpOfferItemViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        serpOfferItemViewHolder.mImage = null;
        serpOfferItemViewHolder.mTitle = null;
        serpOfferItemViewHolder.mPrice = null;
        serpOfferItemViewHolder.mDateAndRegion = null;
        serpOfferItemViewHolder.mOfferSeparatorMessage = null;
        // Removing the listener drops the anonymous listener's reference to the holder along with
        // the view.
        this.itemLayoutView.setOnClickListener(null);
        this.itemLayoutView = null;
    }
}
