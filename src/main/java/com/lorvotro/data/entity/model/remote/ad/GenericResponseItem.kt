/*
 * Pairs a type string with a GenericType payload, which may be null, plus an optional title and
 * subtype.
 */
package com.lorvotro.data.entity.model.remote.ad

import com.lorvotro.core.common.data.network.response.GenericType

data class GenericResponseItem(
        val type: String,
        val data: GenericType?,
        val title: String? = null,
        val subType: String? = null
)
