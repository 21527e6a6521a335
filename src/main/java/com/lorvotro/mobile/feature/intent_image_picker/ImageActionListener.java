package com.lorvotro.mobile.feature.intent_image_picker;

/**
 * The post form's answer to {@link DeleteImageChooserDialog} (see NewOfferFragment): the
 * row picked, with the image's position for the rows acting on one image.
 */
public interface ImageActionListener extends DeleteImageCallback {

    void onAction(DeleteImageOption option);

    void onAction(DeleteImageOption option, int imageIndex);

    @Override
    default void onOptionSelected(DeleteImageOption option) {
        onAction(option);
    }

    @Override
    default void onOptionSelectedAt(DeleteImageOption option, int position) {
        onAction(option, position);
    }
}
