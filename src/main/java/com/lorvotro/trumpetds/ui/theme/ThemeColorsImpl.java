/*
 * Builds a fixed ThemeColors from an int mode. The constructor picks one of ColorPalette's two
 * swatch sets, wraps it into eight color scheme objects and a seed color, and stores them in final
 * fields. After construction the mode affects only isDark(); every scheme getter returns its
 * stored field whichever branch of its switch runs. For example, mode 0 gives the second set with
 * isDark() false, mode 1 the first set with isDark() true, and mode 2 the second set with isDark()
 * true.
 */
package com.lorvotro.trumpetds.ui.theme;

public final class ThemeColorsImpl implements ThemeColors {

    public final BlueColorScheme blueScheme;

    public final BrandColorScheme brandScheme;

    public final YellowColorScheme accentScheme;

    public final ErrorColorScheme errorScheme;

    public final GreyDarkColorScheme greyDarkScheme;

    public final GreyLightColorScheme greyLightScheme;

    /**
     * Although typed WarningColorScheme, this field is the one getNeutralScheme() returns, filled
     * from swatch20–24 or swatch59–63.
     */
    public final WarningColorScheme neutralScheme;
    public final long seedColor;

    public final SuccessColorScheme successScheme;
    /**
     * Kept after construction only for isDark(). The constructor singles out 1 and isDark()
     * singles out 0, and no value is rejected.
     */
    public final int mode;

    public ThemeColorsImpl(int mode) {
        this.mode = mode;
        // Mode 1 takes the first swatch set of the palette, every other mode the second.
        switch (mode) {
            case 1:
                this.greyDarkScheme = new GreyDarkColorScheme(ColorPalette.swatch1, ColorPalette.swatch2, ColorPalette.swatch3, ColorPalette.swatch4, ColorPalette.swatch5);
                this.greyLightScheme = new GreyLightColorScheme(ColorPalette.swatch6, ColorPalette.swatch7, ColorPalette.swatch8, ColorPalette.swatch9, ColorPalette.swatch10);
                this.brandScheme = new BrandColorScheme(ColorPalette.swatch11, ColorPalette.swatch12, ColorPalette.swatch13, ColorPalette.swatch14);
                this.errorScheme = new ErrorColorScheme(ColorPalette.swatch15, ColorPalette.swatch16, ColorPalette.swatch17, ColorPalette.swatch18, ColorPalette.swatch19);
                this.neutralScheme = new WarningColorScheme(ColorPalette.swatch20, ColorPalette.swatch21, ColorPalette.swatch22, ColorPalette.swatch23, ColorPalette.swatch24);
                this.successScheme = new SuccessColorScheme(ColorPalette.swatch25, ColorPalette.swatch26, ColorPalette.swatch27, ColorPalette.swatch28, ColorPalette.swatch29);
                this.blueScheme = new BlueColorScheme(ColorPalette.swatch30, ColorPalette.swatch31, ColorPalette.swatch32, ColorPalette.swatch33, ColorPalette.swatch34);
                this.accentScheme = new YellowColorScheme(ColorPalette.swatch35, ColorPalette.swatch36, ColorPalette.swatch37, ColorPalette.swatch38, ColorPalette.swatch39);
                // In mode 1 the seed is swatch4, the fourth grey-dark color of this set.
                this.seedColor = ColorPalette.swatch4;
                // Each branch must assign all nine final fields before it returns, because Java
                // rejects a final field left unassigned on any path. A new field therefore needs a
                // value in both branches.
                return;
            default:
                this.greyDarkScheme = new GreyDarkColorScheme(ColorPalette.swatch40, ColorPalette.swatch41, ColorPalette.swatch42, ColorPalette.swatch43, ColorPalette.swatch44);
                this.greyLightScheme = new GreyLightColorScheme(ColorPalette.swatch45, ColorPalette.swatch46, ColorPalette.swatch47, ColorPalette.swatch48, ColorPalette.swatch49);
                this.brandScheme = new BrandColorScheme(ColorPalette.swatch50, ColorPalette.swatch51, ColorPalette.swatch52, ColorPalette.swatch53);
                this.errorScheme = new ErrorColorScheme(ColorPalette.swatch54, ColorPalette.swatch55, ColorPalette.swatch56, ColorPalette.swatch57, ColorPalette.swatch58);
                this.neutralScheme = new WarningColorScheme(ColorPalette.swatch59, ColorPalette.swatch60, ColorPalette.swatch61, ColorPalette.swatch62, ColorPalette.swatch63);
                this.successScheme = new SuccessColorScheme(ColorPalette.swatch64, ColorPalette.swatch65, ColorPalette.swatch66, ColorPalette.swatch67, ColorPalette.swatch68);
                this.blueScheme = new BlueColorScheme(ColorPalette.swatch69, ColorPalette.swatch70, ColorPalette.swatch71, ColorPalette.swatch72, ColorPalette.swatch73);
                this.accentScheme = new YellowColorScheme(ColorPalette.swatch74, ColorPalette.swatch75, ColorPalette.swatch76, ColorPalette.swatch77, ColorPalette.swatch78);
                // For every other mode the seed is swatch42, the third grey-dark color of the
                // second set, whose argument matches swatch5.
                this.seedColor = ColorPalette.swatch42;
                return;
        }
    }


    /**
     * Returns false only for mode 0. Mode 1, negative values and any larger value all count as
     * dark, even though mode 0 and mode 2 share the same swatch set.
     */
    @Override
    public boolean isDark() {
        switch (mode) {
            case 0:
                return false;
        }
        return true;
    }

    /**
     * Both branches return the same field, so the result depends only on what the constructor
     * stored; the same holds for every getter below.
     */
    @Override
    public BrandColorScheme getBrandScheme() {
        switch (mode) {
            case 0:
                return this.brandScheme;
        }
        return this.brandScheme;
    }

    @Override
    public GreyDarkColorScheme getGreyDarkScheme() {
        switch (mode) {
            case 0:
                return this.greyDarkScheme;
        }
        return this.greyDarkScheme;
    }

    @Override
    public ErrorColorScheme getErrorScheme() {
        switch (mode) {
            case 0:
                return this.errorScheme;
        }
        return this.errorScheme;
    }

    @Override
    public SuccessColorScheme getSuccessScheme() {
        switch (mode) {
            case 0:
                return this.successScheme;
        }
        return this.successScheme;
    }

    @Override
    public YellowColorScheme getAccentScheme() {
        switch (mode) {
            case 0:
                return this.accentScheme;
        }
        return this.accentScheme;
    }

    @Override
    public WarningColorScheme getNeutralScheme() {
        switch (mode) {
            case 0:
                return this.neutralScheme;
        }
        return this.neutralScheme;
    }

    @Override
    public BlueColorScheme getBlueScheme() {
        switch (mode) {
            case 0:
                return this.blueScheme;
        }
        return this.blueScheme;
    }

    @Override
    public GreyLightColorScheme getGreyLightScheme() {
        switch (mode) {
            case 0:
                return this.greyLightScheme;
        }
        return this.greyLightScheme;
    }

    /**
     * Returns the packed Color long chosen in the constructor: swatch4 for mode 1 and swatch42
     * otherwise.
     */
    @Override
    public long getSeedColor() {
        switch (mode) {
            case 0:
                return this.seedColor;
        }
        return this.seedColor;
    }
}
