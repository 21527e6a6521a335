/*
 * Location value inside FormLocation, with Long province and city, plus an address that stays
 * reassignable after parsing.
 */
package com.lorvotro.data.entity.model.remote.form

import com.google.gson.annotations.SerializedName
import com.lorvotro.data.entity.model.remote.CompactAddress

data class FormLocationValue(
    @SerializedName("province")
    val province: Long?,
    @SerializedName("city")
    val city: Long?,
    @SerializedName("address")
    var address: CompactAddress?
)
