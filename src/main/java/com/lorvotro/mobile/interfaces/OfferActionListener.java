package com.lorvotro.mobile.interfaces;

/** Told of the taps on a row of the user's offers: the row itself and its update, edit and delete buttons. */
public interface OfferActionListener {
    void onItemClick(int position);

    void onUpdateClick(int position);

    void onEditClick(int position);

    void onDeleteClick(int position);
}
