/*
 * Parses JSON text into a settings model whose sections are all nullable and stay null when absent
 * from the input. fromJsonStringToConfig returns null on any parse failure after logging it and
 * reporting it to Sentry and Crashlytics. isParsableToConfig only answers whether Gson accepts the
 * text and discards the result.
 */
package com.lorvotro.data.entity.model.remote.staticdata

import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import com.lorvotro.data.entity.model.remote.galvelio.GalveLio

import io.sentry.Sentry

data class Config(val loginSettings: LoginSettings? = null,
                  val listing: Listing? = null,
                  val features: Feature? = null,
                  val galveLio: List<GalveLio.Config>? = null,
                  val notifications: List<Notification>? = null,
                  val contact: Contact? = null,
                  val adDetailsRateSettings: AdDetailsRateDialogSettings? = null,
                  @SerializedName("support") val supportSettings: SupportSettings? = null) {

    companion object {
        @JvmField
        val TAG: String = Config::class.java.simpleName

        /**
         * Any exception is caught, not only syntax errors; the wrapper keeps the original as its
         * cause and puts the raw JSON into its message.
         */
        fun fromJsonStringToConfig(jsonString: String?): Config? {
            try {
                // Gson returns null for a null input rather than throwing, so null can come back
                // with nothing reported.
                return Gson().fromJson(jsonString, Config::class.java)
            } catch (e: Exception) {
                val customE = Exception("Couldn't parse json \"$jsonString\" into config: ${e.message}", e)
                Log.e(TAG, customE.message ?: "")
                Sentry.captureException(customE)
                FirebaseCrashlytics.getInstance().recordException(customE)
            }
            return null
        }

        /**
         * Only JsonSyntaxException counts as invalid; any other exception from Gson reaches the
         * caller.
         */
        fun isParsableToConfig(json: String): Boolean {
            var isValid: Boolean
            try {
                Gson().fromJson(json, Config::class.java)
                isValid  = true
            } catch (e: JsonSyntaxException) {
                isValid  = false
            }
            return isValid
        }
    }

}
