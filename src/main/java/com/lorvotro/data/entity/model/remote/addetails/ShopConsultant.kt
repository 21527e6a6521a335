/*
 * Carries a consultant's text fields, of which only image and listingsCount may be null.
 */
package com.lorvotro.data.entity.model.remote.addetails

data class ShopConsultant(
        val slug: String,
        val name: String,
        val registeredFrom: String,
        val image: String?,
        val listingsCount: String?
)
