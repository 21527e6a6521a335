/*
 * Models one favorite listing entry as a sealed class whose only case is Response, built from JSON
 * with Gson annotations.
 */
package com.lorvotro.data.entity.model.remote.favorite

import com.google.gson.annotations.SerializedName
import com.lorvotro.core.common.data.network.response.AdLocation
import com.lorvotro.core.common.data.network.response.AdTag
import com.lorvotro.core.common.data.network.response.Certificate
import com.lorvotro.domain.entity.AdType

sealed class Favorite {
    /**
     * Gson fills id from the JSON key listingID, so a renamed property or payload key breaks that
     * mapping; the nullable fields may be absent, while isSpecial flags arrive as Int values.
     */
    data class Response(
        @SerializedName(value = "listingID")
        val id: Long,
        val title: String,
        val location: AdLocation,
        val priceString: String,
        val sortInfo: String,
        val contactInfo: String,
        val priceTag: AdTag?,
        val certificate: Certificate?,
        val thumbImageURL: String,
        val thumbVideoURL: String?,
        val isBumped: Boolean,
        val separatorMessage: String?,
        @AdType
        val type: String,
        val shopLogo: String?,
        val isSpecial: Int,
        val isSpecialInHome: Int,
    ) : Favorite()
}
