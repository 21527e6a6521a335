package com.lorvotro.core.common.data.location;

/**
 * Empty type; case 1 of LocationDataFactory casts its second provider to it.
 */
public interface LocationStore {}
