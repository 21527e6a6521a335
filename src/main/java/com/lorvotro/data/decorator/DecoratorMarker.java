/*
 * Declares an empty public interface without methods, constants or supertypes.
 */
package com.lorvotro.data.decorator;

public interface DecoratorMarker {
}
