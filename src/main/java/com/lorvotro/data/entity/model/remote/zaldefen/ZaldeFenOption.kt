/*
 * Immutable holder for one choice in a ZaldeFenItem options list, with its own Long price.
 */
package com.lorvotro.data.entity.model.remote.zaldefen

/**
 * Description, type, discount and oldPrice can be null; icon and analyticsKey cannot.
 */
data class ZaldeFenOption(val id: Int,
                             val title: String,
                             val description: String?,
                             val price: Long,
                             val analyticsKey: String,
                             val type: String?,
                             val icon: String,
                             val discount: String?,
                             val oldPrice: Long?)
