/*
 * Holds a support message and a list of buttons, and both are declared with null defaults.
 */
package com.lorvotro.core.common.data.network.response

import com.google.gson.annotations.SerializedName

data class ContactSupport(
    @SerializedName("buttons") val buttons: List<ButtonItem>? = null,
    @SerializedName("message") val message: String? = null
)
