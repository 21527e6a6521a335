package com.lorvotro.data.datasource.addetails;

/**
 * Empty interface with no members to implement.
 */
public interface AdDetailsSource {}
