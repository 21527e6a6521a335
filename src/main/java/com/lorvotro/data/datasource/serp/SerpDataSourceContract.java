/*
 * Empty marker interface for the SERP data source, declaring no methods.
 */
package com.lorvotro.data.datasource.serp;

public interface SerpDataSourceContract {}
