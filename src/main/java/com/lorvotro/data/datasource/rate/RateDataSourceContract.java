package com.lorvotro.data.datasource.rate;

/**
 * Declares no members, so any class can implement it without adding methods.
 */
public interface RateDataSourceContract {}
