package com.lorvotro.mobile.market;

/**
 * The store this build is published on. The oldest home screen shares a download text on
 * CAFEBAZAAR and the installed APK elsewhere.
 */
public enum Market {
    DIRECT,
    CAFEBAZAAR
}
