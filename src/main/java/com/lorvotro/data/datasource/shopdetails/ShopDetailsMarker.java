/*
 * Declares an empty public interface with no methods, constants or supertypes.
 */
package com.lorvotro.data.datasource.shopdetails;

public interface ShopDetailsMarker {
}
