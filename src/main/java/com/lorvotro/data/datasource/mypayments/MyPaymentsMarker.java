package com.lorvotro.data.datasource.mypayments;

/**
 * Declares no methods, so any class can implement it.
 */
public interface MyPaymentsMarker {}
