/*
 * Gson reads this feedback entry's id from the categoryID key.
 */
package com.lorvotro.data.entity.model.remote.staticdata

import com.google.gson.annotations.SerializedName

data class Feedback(
        @SerializedName("categoryID") val id: Long,
        val title: String
)
