package com.lorvotro.core.common.presentation.location;

/**
 * Empty type; LocationResultListener casts each element to LocationCallbackHandler.
 */
public interface LocationListener2 {}
