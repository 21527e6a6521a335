package com.lorvotro.mobile.adapters;

/** Told the position of the list row that was clicked. */
public interface CategoryClickListener {
    void onItemClick(int position);
}
