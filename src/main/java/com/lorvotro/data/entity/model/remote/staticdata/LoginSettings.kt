/*
 * Carries the delay read from JSON key verificationCodeDelay, plus a constant of 10.
 */
package com.lorvotro.data.entity.model.remote.staticdata

import com.google.gson.annotations.SerializedName

data class LoginSettings(
		@SerializedName("verificationCodeDelay")
		val verificationDelay: Long
) {
	companion object {
		const val DEFAULT_TIMEOUT = 10L
	}
}
