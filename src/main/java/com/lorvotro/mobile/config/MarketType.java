package com.lorvotro.mobile.config;

/**
 * Where this build is published: directly, or on the alternative market (whose store page the
 * rating flow opens instead).
 */
public enum MarketType {
    DIRECT,
    ALTERNATIVE
}
