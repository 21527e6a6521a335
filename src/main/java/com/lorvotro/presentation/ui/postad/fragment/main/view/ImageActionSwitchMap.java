/*
 * Builds, once at class load, a table from IMAGE_ACTION ordinals to case numbers:
 * SELECT_AS_PRIMARY 1, DELETE 2, RETRY_UPLOAD 3, and 0 for any constant not listed.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view;

/**
 * Maps IMAGE_ACTION ordinals to the case numbers used when switching over IMAGE_ACTION.
 */
public abstract class ImageActionSwitchMap {

    public static final int[] imageActionMapping;

    static {
        int[] mapping = new int[IMAGE_ACTION.values().length];
        try {
            mapping[IMAGE_ACTION.SELECT_AS_PRIMARY.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            mapping[IMAGE_ACTION.DELETE.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            mapping[IMAGE_ACTION.RETRY_UPLOAD.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        // Assigned last, so readers see the table only after all three entries have been tried.
        imageActionMapping = mapping;
    }

}
