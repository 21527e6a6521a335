/*
 * Form component pairing a required type string with an optional payload.
 */
package com.lorvotro.data.entity.model.remote.form

import com.lorvotro.core.common.data.network.response.GenericType

data class GenericFormResponseItem(
    val type: String,
    val data: GenericType?
)
