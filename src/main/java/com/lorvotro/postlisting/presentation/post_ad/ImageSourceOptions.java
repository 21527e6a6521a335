/*
 * Two fixed ImagePickerOption values, ids 1 and 2, each with a string and a FontIcons icon, plus a
 * list of both.
 */
package com.lorvotro.postlisting.presentation.post_ad;

import java.util.List;

import kotlin.collections.CollectionsKt;

import com.lorvotro.trumpetds.ui.icon.FontIcons;

public abstract class ImageSourceOptions {
    public static final ImagePickerOption cameraOption = new ImagePickerOption(1, "\u062f\u0648\u0631\u0628\u06cc\u0646", FontIcons.INSTANCE.getFilledCameraIcon());

    public static final ImagePickerOption galleryOption = new ImagePickerOption(2, "\u0627\u0646\u062a\u062e\u0627\u0628 \u0627\u0632 \u06af\u0627\u0644\u0631\u06cc", FontIcons.INSTANCE.getGalleryIcon());
    /**
     * Must stay below both fields: static initializers run in text order, so moving it up would
     * list nulls.
     */
    public static final List<ImagePickerOption> options = CollectionsKt.listOf(new ImagePickerOption[]{cameraOption, galleryOption});

}
