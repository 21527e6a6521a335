package com.lorvotro.mobile.listeners;

/** The actions {@code ImageDialog} offers on a listing's image at a position. */
public interface ImageActionListener {
    void onOpenGallery();

    void onMakePrimary(int position);

    void onDeleteImage(int position);

    void onUploadImage(int position);
}
