package com.lorvotro.data.datasource.location;

/**
 * Empty type with no members to implement or override.
 */
public interface LocationMarker {}
