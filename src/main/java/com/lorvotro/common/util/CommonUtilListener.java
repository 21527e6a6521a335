package com.lorvotro.common.util;

/**
 * Device identifiers, as BiAnalytics reads them.
 */
public interface CommonUtilListener {
    String getDeviceId();

    String getAdvertisementId();
}
