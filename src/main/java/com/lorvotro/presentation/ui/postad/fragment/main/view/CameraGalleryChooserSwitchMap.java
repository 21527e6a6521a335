/*
 * Builds, once at class load, a table from CameraGalleryChooserDialog.SELECTED ordinals to case
 * numbers: GALLERY 1, CAMERA 2, and 0 for any other constant.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view;

/**
 * Maps CameraGalleryChooserDialog.SELECTED ordinals to the case numbers used when switching over it.
 */
public abstract class CameraGalleryChooserSwitchMap {

    public static final int[] selectedMapping;

    static {
        // Sized from values() so every ordinal indexes within bounds. A failed lookup in the try
        // blocks below leaves that slot at 0.
        int[] mapping = new int[CameraGalleryChooserDialog.SELECTED.values().length];
        try {
            mapping[CameraGalleryChooserDialog.SELECTED.GALLERY.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            mapping[CameraGalleryChooserDialog.SELECTED.CAMERA.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        selectedMapping = mapping;
    }

}
