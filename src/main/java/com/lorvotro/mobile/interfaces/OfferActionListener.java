package com.lorvotro.mobile.interfaces;

/** Told of the taps on a row of the user's offers: the row itself and its update, edit and delete buttons. */
public interface OfferActionListener {
    /** The row itself: the screen opens the offer ({@link #onViewClick}). */
    default void onItemClick(int position) {
        onViewClick(position);
    }

    /** The update button: the screen bumps or updates the offer ({@link #onBumpClick}). */
    default void onUpdateClick(int position) {
        onBumpClick(position);
    }

    void onViewClick(int position);

    void onBumpClick(int position);

    default void onItemRecycled(int position) {
    }

    default void onListChanged() {
    }

    default void onEmptyStateShown() {
    }

    void onEditClick(int position);

    void onDeleteClick(int position);
}
