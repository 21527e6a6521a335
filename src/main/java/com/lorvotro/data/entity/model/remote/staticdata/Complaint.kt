/*
 * Gson reads this complaint type's id from the complainTypeID key.
 */
package com.lorvotro.data.entity.model.remote.staticdata

import com.google.gson.annotations.SerializedName

data class Complaint(
        @SerializedName("complainTypeID") val id: Long,
        val title: String
)
