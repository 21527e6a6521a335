/*
 * Request and Response payloads for support messages share one sealed parent, so a when over
 * Support covers both cases.
 */
package com.lorvotro.data.entity.model.remote

import com.google.gson.annotations.SerializedName

sealed class Support {

    /**
     * Gson maps category to the JSON key categoryID, and email may be null.
     */
    data class Request(val email: String?,
                       val subject: String,
                       val message: String,
                       val deviceModel: String,
                       val mobileNumber: String,
                       @SerializedName("categoryID") val category: Long) : Support()

    data class Response(val message: String,
                        val success: Boolean) : Support()
}
