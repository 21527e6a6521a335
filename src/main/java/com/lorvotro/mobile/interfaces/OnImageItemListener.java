package com.lorvotro.mobile.interfaces;

import com.lorvotro.mobile.listeners.ImageListener;

/**
 * The post form's image grid as NewImageAdapter tells it (see NewOfferFragment): the add
 * cell is {@link #onAddImageClick()} here, {@code onAddClick()} for the adapter.
 */
public interface OnImageItemListener extends ImageListener {

    void onAddImageClick();

    @Override
    default void onAddClick() {
        onAddImageClick();
    }
}
