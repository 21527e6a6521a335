package com.lorvotro.mobile;

import com.lorvotro.mobile.config.MarketType;

/**
 * Build-wide settings of the older screens. This build is the "direct" flavor (BuildConfig.FLAVOR).
 */
public final class AppConfig {

    public static MarketType marketType = MarketType.DIRECT;

    private AppConfig() {
    }
}
