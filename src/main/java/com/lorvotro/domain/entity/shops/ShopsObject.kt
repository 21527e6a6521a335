/*
 * Pairs a total count with a list of shops; nothing ties totalCount to shops.size.
 */
package com.lorvotro.domain.entity.shops

data class ShopsObject(
        val totalCount: Int,
        val shops: List<ShopObject>
)
