/*
 * Empty marker interface for the DranoLin data source, declaring no methods.
 */
package com.lorvotro.data.datasource.dranolin;

public interface DranoLinDataSourceContract {}
