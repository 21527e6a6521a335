package com.lorvotro.data.entity.model.remote.staticdata.config

import com.microsoft.clarity.W3.b

data class LoginSettings(
    @b("verificationCodeDelay")
    val verificationDelay: Long = DEFAULT_TIMEOUT
) {
    companion object {
        /**
         * Used as verificationDelay when no value is passed; the unit is not stated here.
         */
        const val DEFAULT_TIMEOUT: Long = 10
    }
}
