/*
 * Gson fills attributes from the JSON key formData; needLogin is read under its own name.
 */
package com.lorvotro.data.entity.model.remote.support

import com.google.gson.annotations.SerializedName
import app.config.Attribute

data class FeedbackData(
    @SerializedName("formData")
        val attributes: List<Attribute>,
    val needLogin: Boolean
)
