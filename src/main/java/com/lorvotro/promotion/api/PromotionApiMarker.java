/*
 * Defines an empty final class that holds no state or behavior.
 */
package com.lorvotro.promotion.api;

public final class PromotionApiMarker {
}
