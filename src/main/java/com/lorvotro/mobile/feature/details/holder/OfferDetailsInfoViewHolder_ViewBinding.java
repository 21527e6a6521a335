/*
 * Attaches an offer-details info holder to its layout: the constructor stores the offer id text
 * view and the report view on the holder and makes the report view call reportOffer on click.
 * unbind clears those fields and the listener, and only one unbind is allowed.
 */
package com.lorvotro.mobile.feature.details.holder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public final class OfferDetailsInfoViewHolder_ViewBinding implements Unbinder {
    private OfferDetailsInfoViewHolder viewHolder;
    private View reportView;

    @UiThread
    public OfferDetailsInfoViewHolder_ViewBinding(final OfferDetailsInfoViewHolder holder, View view) {
        this.viewHolder = holder;
        holder.mOfferIdView = Utils.findRequiredViewAsType(view, R.id.offer, "field 'mOfferIdView'", TextView.class);
        // One lookup serves both the holder's field and the click listener; Utils.findRequiredView
        // throws IllegalStateException quoting this description if the id is absent from the
        // layout.
        View reportHolder = Utils.findRequiredView(view, R.id.offer_report_holder, "field 'mOfferReportView' and method 'reportOffer$app_PlayStoreRelease'");
        holder.mOfferReportView = reportHolder;
        reportView = reportHolder;
        reportHolder.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                holder.reportOffer();
            }
        });
    }

    @Override
    public final void unbind() {
        OfferDetailsInfoViewHolder holder = this.viewHolder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.viewHolder = null;
        holder.mOfferIdView = null;
        holder.mOfferReportView = null;
        reportView.setOnClickListener(null);
        reportView = null;
    }
}
