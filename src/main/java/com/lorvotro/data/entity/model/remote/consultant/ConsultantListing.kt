/*
 * Wraps a replaceable list of Ad so it can travel as a GenericType payload.
 */
package com.lorvotro.data.entity.model.remote.consultant

import com.lorvotro.core.common.data.network.response.GenericType
import com.lorvotro.data.entity.model.remote.ad.Ad

data class ConsultantListing(
        var listings: List<Ad>
) : GenericType
