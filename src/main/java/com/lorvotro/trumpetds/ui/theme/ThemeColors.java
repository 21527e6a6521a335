/*
 * Gives read access to a theme's eight color schemes, its seed color and whether it is dark, plus
 * default aliases that each return exactly what one getter returns. The aliases do not all match
 * their getters' names: neutral() returns the grey-dark scheme rather than getNeutralScheme(),
 * contrast() returns the grey-light scheme, yellow() the accent scheme and green() the success
 * scheme.
 */
package com.lorvotro.trumpetds.ui.theme;

public interface ThemeColors {
    BrandColorScheme getBrandScheme();

    BlueColorScheme getBlueScheme();

    YellowColorScheme getAccentScheme();

    ErrorColorScheme getErrorScheme();

    GreyDarkColorScheme getGreyDarkScheme();

    GreyLightColorScheme getGreyLightScheme();

    WarningColorScheme getNeutralScheme();

    long getSeedColor();

    SuccessColorScheme getSuccessScheme();

    boolean isDark();

    default GreyDarkColorScheme getGreyDark() {
        return getGreyDarkScheme();
    }

    default GreyLightColorScheme getGreyLight() {
        return getGreyLightScheme();
    }

    default GreyDarkColorScheme neutral() {
        return getGreyDarkScheme();
    }

    default GreyLightColorScheme contrast() {
        return getGreyLightScheme();
    }

    default BrandColorScheme brand() {
        return getBrandScheme();
    }

    default ErrorColorScheme error() {
        return getErrorScheme();
    }

    default YellowColorScheme yellow() {
        return getAccentScheme();
    }

    default BlueColorScheme blue() {
        return getBlueScheme();
    }

    default SuccessColorScheme green() {
        return getSuccessScheme();
    }
}
