/*
 * Declares an empty interface with no methods, only a type for others to implement.
 */
package com.lorvotro.data.datasource.ads;

public interface AdsMarker {}
