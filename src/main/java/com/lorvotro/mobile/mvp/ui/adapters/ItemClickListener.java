package com.lorvotro.mobile.mvp.ui.adapters;

/** Told the adapter position of the chat preview row that was tapped. */
public interface ItemClickListener {
    void onItemClick(int position);
}
