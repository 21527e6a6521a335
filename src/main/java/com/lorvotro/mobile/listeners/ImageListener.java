package com.lorvotro.mobile.listeners;

/** Clicks on the image grid of the post-listing form. */
public interface ImageListener {
    void onImageClick(int position);

    void onAddClick();
}
