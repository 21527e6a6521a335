/*
 * Sections a shop page can request: ads, shop info, or rates with comments.
 */
package com.lorvotro.domain.entity.seller;

public enum ShopDataTypeObject {
    ADS,
    INFO,
    RATE_AND_COMMENT
}
