/*
 * Holds a user's selections and flattens them into a ZaldeFenPaymentObject.Request.
 */
package com.lorvotro.domain.entity.zaldefen

import java.io.Serializable

data class SelectedZaldeFenObject(
    val listingId: Long?,
    val bradaVel: List<ZaldeFenItemObject>,
    val couponCode: String,
    val bumpItem: BumpItemObject?,
    val mandatoryItemObject: MandatoryItemObject?,
    val callbackParam: String?,
    var externalServiceVersionCode: Long? = null,
    var externalServiceVersionName: String? = null,
    var flavor: String,
    var type: String,
    var vat: Double? = 0.0,
    var totalPrice: Double? = 0.0
) : Serializable {
    /**
     * Arguments are positional, so their order must match Request's parameters; a null bumpItem or
     * mandatoryItemObject passes null ids and a null bump type.
     */
    fun map() = ZaldeFenPaymentObject.Request(
        listingId,
        bradaVel.map {
            // Only item ids are sent, so an empty bradaVel gives an empty list.
            it.id
        },
        couponCode,
        bumpItem?.id,
        bumpItem?.bumpType,
        mandatoryItemObject?.id,
        callbackParam,
        externalServiceVersionCode,
        externalServiceVersionName,
        flavor,
        type,
        vat,
        totalPrice
    )
}
