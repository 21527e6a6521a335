package com.lorvotro.core.common.data.location;

/**
 * Empty type; case 1 of LocationDataFactory casts its first provider to it.
 */
public interface LocationDataSource {}
