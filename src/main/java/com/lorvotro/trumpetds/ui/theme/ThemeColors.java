package com.lorvotro.trumpetds.ui.theme;

/**
 * Theme color contract. Accent comes back as YellowColorScheme and neutral as WarningColorScheme.
 */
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
}
