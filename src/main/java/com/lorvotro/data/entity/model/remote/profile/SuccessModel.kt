/*
 * Gson reads the JSON "success" key into this flag, which is nullable.
 */
package com.lorvotro.data.entity.model.remote.profile

import com.google.gson.annotations.SerializedName

data class SuccessModel(
    @SerializedName("success")
    val success: Boolean?
)
