/*
 * Bundles display text, icon, link and ad id; every field is nullable.
 */
package com.lorvotro.data.entity.model.remote.addetails

data class SecureActivationRequest(
    val title: String?,
    val description: String?,
    val icon: String?,
    val adId: Long?,
    val url: String?,
    val buttonTitle: String?
)
