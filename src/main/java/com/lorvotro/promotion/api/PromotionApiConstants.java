/*
 * Declares an empty final class with no fields or methods.
 */
package com.lorvotro.promotion.api;

public final class PromotionApiConstants {
}
