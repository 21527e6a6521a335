/*
 * Fills seven view fields of an offer-details holder from one layout root: the list, the gallery
 * and footer frames, the app bar, the toolbar, the coordinator and the collapsing toolbar. unbind
 * clears those same fields. No listeners are attached, so unbind only nulls fields. The first
 * unbind also nulls viewHolder, and any later call throws IllegalStateException.
 */
package com.lorvotro.mobile.feature.details.holder;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public final class OfferDetailsViewHolder_ViewBinding implements Unbinder {
    private OfferDetailsViewHolder viewHolder;

    @UiThread
    public OfferDetailsViewHolder_ViewBinding(OfferDetailsViewHolder holder, View view) {
        this.viewHolder = holder;
        // Each findRequiredViewAsType throws IllegalStateException if the id is missing or the
        // view is not of the given class, so a layout change that drops or retypes any of these
        // views fails construction instead of leaving a null field.
        holder.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        holder.mGalleryLayout = Utils.findRequiredViewAsType(view, R.id.gallery_layout, "field 'mGalleryLayout'", FrameLayout.class);
        holder.mFooterLayout = Utils.findRequiredViewAsType(view, R.id.footer_layout, "field 'mFooterLayout'", FrameLayout.class);
        holder.mAppBarLayout = Utils.findRequiredViewAsType(view, R.id.details_appbar, "field 'mAppBarLayout'", AppBarLayout.class);
        holder.mToolbar = Utils.findRequiredViewAsType(view, R.id.details_toolbar, "field 'mToolbar'", Toolbar.class);
        holder.mCoordinator = Utils.findRequiredViewAsType(view, R.id.details_coordinator, "field 'mCoordinator'", CoordinatorLayout.class);
        holder.mCollapsing = Utils.findRequiredViewAsType(view, R.id.details_collapsing, "field 'mCollapsing'", CollapsingToolbarLayout.class);
    }

    @Override
    public final void unbind() {
        OfferDetailsViewHolder holder = this.viewHolder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this reference is what makes a repeated unbind throw at the check above.
        this.viewHolder = null;
        holder.mRecyclerView = null;
        holder.mGalleryLayout = null;
        holder.mFooterLayout = null;
        holder.mAppBarLayout = null;
        holder.mToolbar = null;
        holder.mCoordinator = null;
        holder.mCollapsing = null;
    }
}
