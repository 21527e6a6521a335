/*
 * Gson fills verificationDelay from JSON key verificationCodeDelay; DEFAULT_TIMEOUT is 10.
 */
package com.lorvotro.common.analytics.entity

import com.google.gson.annotations.SerializedName

data class LoginSettings(
        @SerializedName("verificationCodeDelay")
        val verificationDelay: Long
) {
    companion object {
        const val DEFAULT_TIMEOUT = 10L
    }
}
