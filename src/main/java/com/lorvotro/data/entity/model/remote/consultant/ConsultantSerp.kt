/*
 * Describes a page of Ad listings as a GenericType payload, together with its total count, request
 * time and optional last received value.
 */
package com.lorvotro.data.entity.model.remote.consultant

import com.lorvotro.core.common.data.network.response.GenericType
import com.lorvotro.data.entity.model.remote.ad.Ad

data class ConsultantSerp(
        val totalCount: Long,
        val requestDateTime: String,
        val lastReceivedValue: String?,
        var listings: List<Ad>
) : GenericType
