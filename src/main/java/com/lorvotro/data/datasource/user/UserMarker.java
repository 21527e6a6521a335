/*
 * Declares an empty public interface that defines no methods or constants.
 */
package com.lorvotro.data.datasource.user;

public interface UserMarker {
}
