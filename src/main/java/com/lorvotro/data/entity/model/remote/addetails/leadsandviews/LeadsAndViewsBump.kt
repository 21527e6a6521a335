/*
 * Holds a bump's id, texts, price and icon; discount and oldPrice may be null.
 */
package com.lorvotro.data.entity.model.remote.addetails.leadsandviews

data class LeadsAndViewsBump(
    val id: Long,
    val title: String,
    val description: String,
    val price: Long,
    val icon: String,
    val discount: String?,
    val oldPrice: Long?
)
