/*
 * Rating state attached to NormalRateItemInfo: a nullable active flag and optional message.
 */
package com.lorvotro.data.entity.model.remote.rate

data class RatingStatus(val active: Boolean?, val message: String?)
