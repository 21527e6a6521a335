/*
 * Bundles three non-null feature flags for a shop and implements Serializable.
 */
package com.lorvotro.domain.entity.shops

import java.io.Serializable

data class ShopFeaturesObject(
    val bump: Boolean, val specialItems: Boolean, val watermark: Boolean
) : Serializable
