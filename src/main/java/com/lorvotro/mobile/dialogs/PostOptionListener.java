package com.lorvotro.mobile.dialogs;

/**
 * What {@link NoImageDialog} reports: add images first, or post the listing without them. The two
 * versions of the post screen name the answers differently; each overrides its own pair, and the
 * dialog's calls reach either.
 */
public interface PostOptionListener {
    default void onPostImages() {
        onAddImage();
    }

    default void onPostAd() {
        onPostWithoutImage();
    }

    default void onAddImage() {
    }

    default void onPostWithoutImage() {
    }
}
