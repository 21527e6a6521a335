package com.lorvotro.data.datasource.favorite;

/**
 * Empty interface; implementing classes need provide no methods for it.
 */
public interface FavoriteMarker {}
