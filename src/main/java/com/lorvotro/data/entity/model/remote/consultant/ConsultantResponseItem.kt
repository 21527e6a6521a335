/*
 * Pairs a type string with a GenericType payload that may be null.
 */
package com.lorvotro.data.entity.model.remote.consultant

import com.lorvotro.core.common.data.network.response.GenericType

data class ConsultantResponseItem(
        val type: String,
        val data: GenericType?
)
