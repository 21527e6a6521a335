package com.lorvotro.common.util;

/**
 * Gives the device id that the app sends with its requests.
 */
public interface CommonUtilListener {
    String getId();
}
