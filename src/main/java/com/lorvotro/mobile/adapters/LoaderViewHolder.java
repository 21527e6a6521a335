package com.lorvotro.mobile.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** The loading row after a list's last item; it binds nothing. */
class LoaderViewHolder extends RecyclerView.ViewHolder {
    final RecyclerView.Adapter<?> adapter;

    LoaderViewHolder(RecyclerView.Adapter<?> adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
