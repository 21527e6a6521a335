/*
 * Mutable shop summary for a profile; every field defaults to null.
 */
package com.lorvotro.domain.entity.profile

data class ProfileShopObject(
    var shopId: Long? = null,
    var name: String? = null,
    var image: String? = null,
    var url: String? = null
)
