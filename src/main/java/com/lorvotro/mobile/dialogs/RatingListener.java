package com.lorvotro.mobile.dialogs;

/** What {@link RatingDialog} reports: the option chosen (1, 2 or 3), or that it was closed. */
public interface RatingListener {
    void onRatingResult(int result);

    void onCloseClick();
}
