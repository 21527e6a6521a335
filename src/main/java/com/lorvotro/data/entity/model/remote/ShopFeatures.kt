/*
 * Holds the on/off feature flags nested inside a remote Shop.
 */
package com.lorvotro.data.entity.model.remote

data class ShopFeatures(
    val bump: Boolean,
    val specialItems: Boolean,
    val watermark: Boolean,
)
