/*
 * One home entry, pairing a type string with a payload that may be null.
 */
package com.lorvotro.data.entity.model.remote.ad

import com.lorvotro.core.common.data.network.response.GenericType

data class HomeResponseItem(
    val type: String,
    val data: GenericType?
)
