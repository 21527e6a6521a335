/*
 * Bundles a listing's chosen line items, version details, flavor and totals into one Serializable
 * value that BradaVelNavigator.navigateToCheckout receives.
 */
package com.lorvotro.promotion.api

import java.io.Serializable

data class BradaVelCheckoutSelection(
    val listingId: Long,
    val zaldeFenItems: List<BradaVelCheckoutLineItem>,
    val bumpItem: BradaVelCheckoutLineItem?,
    val mandatoryItem: BradaVelCheckoutLineItem?,
    val callbackParam: String?,
    val externalServicesVersionCode: Long?,
    val externalServicesVersionName: String?,
    val flavor: String,
    val totalPrice: Double,
    val vatPercent: Double = 0.0
) : Serializable
