package com.lorvotro.data.datasource.savedsearch;

/**
 * Declares no members, so any class can implement it without adding methods.
 */
public interface SavedSearchDataSourceContract {}
