/*
 * Holds a shipping quote: shipping cost and total as whole numbers, plus an optional
 * cash-on-delivery option, title and delivery times.
 */
package com.lorvotro.data.entity.model.remote.dranolin

import com.lorvotro.data.entity.model.remote.cart.CashOnDelivery
import com.lorvotro.data.entity.model.remote.cart.DeliveryTime

data class DeliveryPrice(
    val shippingCost: Int,
    val totalPrice: Int,
    var cod: CashOnDelivery?,
    var title: String?,
    var deliveryTimes: List<DeliveryTime>?
)
