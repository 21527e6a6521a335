/*
 * Holds a shop details request with an optional shop id.
 */
package app.shopdetails

import com.lorvotro.domain.entity.shops.ShopDetailsRequest

class ShopDetailsParams(
    val request: ShopDetailsRequest,
    val shopId: String?
)
