/*
 * One additional rating question: the raw type tag plus its parsed payload, or null when the tag
 * is not recognised.
 */
package com.lorvotro.data.entity.model.remote.rate

import com.lorvotro.core.common.data.network.response.GenericType

data class GenericRateQuestionItem(
    val type: String,
    val data: GenericType?
)
