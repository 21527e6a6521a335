/*
 * Holds the verification code delay used at login.
 */
package app.config

import com.google.gson.annotations.SerializedName

/**
 * verificationDelay falls back to 10 when "verificationCodeDelay" is absent.
 */
data class LoginSettings(
  @SerializedName(value = "verificationCodeDelay")
  val verificationDelay: Long = 10
) {
  companion object
}
