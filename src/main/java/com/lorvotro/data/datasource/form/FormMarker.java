package com.lorvotro.data.datasource.form;

/**
 * No methods are declared here, so implementation costs nothing.
 */
public interface FormMarker {}
