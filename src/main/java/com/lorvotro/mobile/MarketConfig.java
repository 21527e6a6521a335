package com.lorvotro.mobile;

import com.lorvotro.mobile.market.Market;

/**
 * The store of this build, for the oldest home screen. This build is the "direct" flavor
 * (BuildConfig.FLAVOR).
 */
public final class MarketConfig {

    public static Market market = Market.DIRECT;

    private MarketConfig() {
    }
}
