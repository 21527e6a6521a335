/*
 * Maps the JSON key verificationCodeDelay onto verificationDelay, which keeps DEFAULT_TIMEOUT of
 * 10 when that key is missing.
 */
package com.lorvotro.data.entity.model.remote.staticdata.config

import com.google.gson.annotations.SerializedName

data class LoginSettings(
    @SerializedName("verificationCodeDelay")
    val verificationDelay: Long = DEFAULT_TIMEOUT
) {
    companion object {
        const val DEFAULT_TIMEOUT: Long = 10
    }
}
