package com.lorvotro.data.entity.model.remote.support

import com.google.gson.annotations.SerializedName
import model.FormAttribute

/**
 * Gson fills attributes from the JSON key formData, not attributes.
 */
data class FeedbackData(
    @SerializedName("formData")
        val attributes: List<FormAttribute>,
    val needLogin: Boolean
)
