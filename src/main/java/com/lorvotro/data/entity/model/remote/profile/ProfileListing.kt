/*
 * Wraps a list of Ad items so it can serve as a GenericType.
 */
package com.lorvotro.data.entity.model.remote.profile

import com.lorvotro.core.common.data.network.response.Ad
import com.lorvotro.core.common.data.network.response.GenericType

data class ProfileListing(

    var listings: List<Ad>

) : GenericType
