/*
 * Gives each ImageUploadState ordinal a branch number: QUEUED 1, ERROR 2, and every other state
 * stays at the array's default 0.
 */
package com.lorvotro.trumpetds.ui.image;

import com.lorvotro.trumpetds.ui.util.ImageUploadState;

/** Ordinal-to-branch table for switches over the QUEUED and ERROR upload states. */
public abstract class QueuedErrorStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by values().length, so every ordinal of the enum is a valid index.
        int[] mapping = new int[ImageUploadState.values().length];
        try {
            mapping[ImageUploadState.QUEUED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ImageUploadState.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
    
    public QueuedErrorStateMapping() {
        super();
    }
}
