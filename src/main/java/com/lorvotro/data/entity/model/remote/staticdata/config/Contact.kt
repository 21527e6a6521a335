/*
 * Contact details; Gson reads the JSON key "tel" into phone.
 */
package com.lorvotro.data.entity.model.remote.staticdata.config

import com.google.gson.annotations.SerializedName

data class Contact(
    @SerializedName("tel") val phone: String,
    val email: String,
    val internationalTel: String
)
