package com.lorvotro.trumpetds.ui.radiobutton;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.Dp;

public abstract class SelectionButtonDefaults {

    /**
     * Bit 2 of defaultMask means the caller gave no height, so it becomes Unspecified. Width is
     * always Unspecified and the border is always 1 dp. The replaceable group must close before
     * returning.
     */
    public static SelectionButtonDimensions dimensions(float height, Composer composer, int changed, int defaultMask) {
        composer.startReplaceableGroup(-1103429412);
        float width = Dp.Companion.getUnspecified_D9Ej5fM();
        height = (defaultMask & 2) != 0 ? Dp.Companion.getUnspecified_D9Ej5fM() : height;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1103429412, changed, -1, "com.lorvotro.trumpetds.ui.radiobutton.SelectionButtonDefaults.dimensions (SelectionButtonDefaults.kt:96)");
        }
        SelectionButtonDimensions selectionButtonDimensions = new SelectionButtonDimensions(width, height, Dp.constructor_impl(1));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return selectionButtonDimensions;
    }
}
