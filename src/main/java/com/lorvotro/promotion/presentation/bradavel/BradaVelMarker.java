/*
 * Declares an empty interface with no methods or constants.
 */
package com.lorvotro.promotion.presentation.bradavel;

public interface BradaVelMarker {
}
