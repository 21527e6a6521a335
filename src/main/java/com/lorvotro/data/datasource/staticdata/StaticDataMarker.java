/*
 * Declares an empty public interface carrying no methods, constants or supertypes.
 */
package com.lorvotro.data.datasource.staticdata;

public interface StaticDataMarker {
}
