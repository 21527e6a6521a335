package com.lorvotro.mobile.dialogs;

/** What {@link NoImageDialog} reports: add images first, or post the listing without them. */
public interface PostOptionListener {
    void onPostImages();

    void onPostAd();
}
