/*
 * Section payload that holds a shop's about text, which may be null.
 */
package com.lorvotro.data.entity.model.remote.shop

import com.lorvotro.core.common.data.network.response.GenericType

data class ShopDetailsAbout(
    val data: String?
) : GenericType
