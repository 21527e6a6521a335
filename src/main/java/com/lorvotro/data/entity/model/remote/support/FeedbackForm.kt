/*
 * Gson maps the response key data onto feedbackData, so the nested form arrives as a FeedbackData.
 */
package com.lorvotro.data.entity.model.remote.support

import com.google.gson.annotations.SerializedName

data class FeedbackForm(
        val success: Boolean,
        @SerializedName("data")
        val feedbackData: FeedbackData
)
