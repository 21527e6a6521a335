package com.lorvotro.mobile.activities.bump.fragments;

import android.view.View;

import com.lorvotro.mobile.items.BumpItem;

/**
 * Handles clicks on the buy button of a bump item.
 */
final class BumpListAdapter$BumpItemViewHolder$1 implements View.OnClickListener {

    private BumpListAdapter$BumpItemViewHolder holder;

    private BumpItem item;

    BumpListAdapter$BumpItemViewHolder$1(BumpListAdapter$BumpItemViewHolder holder, BumpItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Bumps only when the status is enabled and its message is null or empty. Any other case
        // shows that message, passed on even when it is null.
        BumpListPresenter presenter = holder.adapter.presenter;
        // checking items status bump and items message
        if (item.getBumpStatus().isEnable() && (item.getBumpStatus().getMessage() == null || (item.getBumpStatus().getMessage() != null && item.getBumpStatus().getMessage().contentEquals("")))) {
            // Nothing happens while the presenter has no view attached.
            if (presenter.getView() != null) {
                ((BumpListView) presenter.getView()).onBumpSelected(item);
            }
        } else {
            if (presenter.getView() != null) {
                ((BumpListView) presenter.getView()).showMessage(item.getBumpStatus().getMessage());
            }
        }
    }
}
