package com.lorvotro.common.util;

/**
 * Gives the device id that the app sends with its requests, and the identifiers BiAnalytics reads.
 */
public interface CommonUtilListener {
    String getId();

    String getDeviceId();

    String getAdvertisementId();
}
