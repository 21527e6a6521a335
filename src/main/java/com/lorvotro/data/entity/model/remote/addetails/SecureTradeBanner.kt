/*
 * Gson maps the JSON key slogan to subtitle, the only nullable field.
 */
package com.lorvotro.data.entity.model.remote.addetails

import com.google.gson.annotations.SerializedName

data class SecureTradeBanner(
    val icon: String,
    val title: String,
    @SerializedName("slogan")
    val subtitle: String?,
    val description: String
)
