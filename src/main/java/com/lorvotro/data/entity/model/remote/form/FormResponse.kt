/*
 * Holds only the optional "message" string of a form response.
 */
package com.lorvotro.data.entity.model.remote.form

import com.google.gson.annotations.SerializedName

data class FormResponse(
    @SerializedName("message")
    val message: String?,
)
