/*
 * Holds a block of ads with a title and icon, where only listings is a var and can be reassigned.
 */
package com.lorvotro.data.entity.model.remote.ad

import com.lorvotro.core.common.data.network.response.Ad
import com.lorvotro.core.common.data.network.response.GenericType

data class VitrinAds(
    val title: String?,
    val icon: String?,
    var listings: List<Ad>?
) : GenericType
