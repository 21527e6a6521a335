/*
 * Payload for a star-rating question, produced when the question type is "rate".
 */
package com.lorvotro.data.entity.model.remote.rate

import com.lorvotro.core.common.data.network.response.GenericType

data class RateStarType(val title: String?, val name: String?, val analyticsKey: String?, val id: Long?, val minRate: Int = 1, val maxRate: Int = 5) : GenericType
