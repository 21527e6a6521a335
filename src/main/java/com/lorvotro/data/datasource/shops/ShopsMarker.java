/*
 * Declares an empty public interface that has no members or supertypes.
 */
package com.lorvotro.data.datasource.shops;

public interface ShopsMarker {
}
