/*
 * Builds a table from ImageUploadState ordinals to branch numbers at class load: UPLOADED 1,
 * QUEUED 2, ERROR 3; any other state keeps the default 0.
 */
package com.lorvotro.trumpetds.ui.image;

import com.lorvotro.trumpetds.ui.util.ImageUploadState;

/** Ordinal-to-branch table for switches over the UPLOADED, QUEUED and ERROR upload states. */
public abstract class UploadedQueuedErrorStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ImageUploadState.values().length];
        try {
            // Separate try blocks mean one missing constant leaves only its own slot at 0 while
            // the rest still fill.
            mapping[ImageUploadState.UPLOADED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ImageUploadState.QUEUED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ImageUploadState.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
    
    public UploadedQueuedErrorStateMapping() {
        super();
    }
}
