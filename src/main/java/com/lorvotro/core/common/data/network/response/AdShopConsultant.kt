package com.lorvotro.core.common.data.network.response

/**
 * Only image may be null; id, slug and name are always required.
 */
data class AdShopConsultant(
    @J0.c("id") val id: Long,
    @J0.c("slug") val slug: String,
    @J0.c("name") val name: String,
    @J0.c("image") val image: String?
)
