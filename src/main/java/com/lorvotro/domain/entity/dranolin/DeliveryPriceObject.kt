/*
 * Carries a delivery price quote with cash-on-delivery and delivery-time options.
 */
package com.lorvotro.domain.entity.dranolin

import com.lorvotro.domain.entity.cart.CashOnDeliveryObject
import com.lorvotro.domain.entity.cart.DeliveryTimeObject

/**
 * totalPrice, cashOnDeliveryObject and deliveryTimes can be reassigned after creation; the other
 * fields cannot.
 */
data class DeliveryPriceObject(val shippingCost:Int,var totalPrice:Int,var cashOnDeliveryObject: CashOnDeliveryObject?,val shippingCostTitle:String?,var deliveryTimes:MutableList<DeliveryTimeObject>?)
