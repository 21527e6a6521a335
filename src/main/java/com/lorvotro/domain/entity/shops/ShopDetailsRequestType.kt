/*
 * Lists the three kinds of shop details a request can ask for.
 */
package com.lorvotro.domain.entity.shops

enum class ShopDetailsRequestType {
    ADS, INFO, RATE_AND_COMMENT
}
