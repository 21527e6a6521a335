package com.lorvotro.trumpetds.ui.foundation.shadow;

import androidx.compose.ui.unit.Dp;

/**
 * Predefined shadows. All of them have zero offsets; they differ in blur and opacity.
 *
 * @property NoShadow no shadow at all.
 * @property ShadowSmall small shadow.
 * @property ShadowMedium medium shadow.
 * @property ShadowLarge large shadow.
 * @property ShadowXLarge extra large shadow.
 */
public abstract class DsShadows {
    
    /**
     * No shadow.
     */
    public static final DsShadow NoShadow = new DsShadow(Dp.constructor_impl(0), Dp.constructor_impl(0), Dp.constructor_impl(0), 0.0F);
    
    /**
     * Small shadow.
     */
    public static final DsShadow ShadowSmall = new DsShadow(Dp.constructor_impl(0), Dp.constructor_impl(0), Dp.constructor_impl(2), 0.16F);
    
    /**
     * Medium shadow.
     */
    public static final DsShadow ShadowMedium = new DsShadow(Dp.constructor_impl(0), Dp.constructor_impl(0), Dp.constructor_impl(4), 0.16F);
    
    /**
     * Large shadow.
     */
    public static final DsShadow ShadowLarge = new DsShadow(Dp.constructor_impl(0), Dp.constructor_impl(0), Dp.constructor_impl(8), 0.16F);
    
    /**
     * Extra large shadow.
     */
    public static final DsShadow ShadowXLarge = new DsShadow(Dp.constructor_impl(0), Dp.constructor_impl(0), Dp.constructor_impl(24), 0.24F);
    
    /**
     * Holds only constants. All five shadows have zero offsets. Blur rises 0, 2, 4, 8, 24 dp.
     * Opacity is 0 for NoShadow, 0.16 for small to large, and 0.24 for extra large.
     */
    public DsShadows() {
        super();
    }
}
