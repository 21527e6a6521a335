/*
 * Holds optional ad badge and native ad style settings plus a default marker; companion helpers
 * pass an instance or a string through e() and report the outcome.
 */
package com.lorvotro.data.entity.model.remote.staticdata.config

import com.google.gson.JsonSyntaxException
import com.microsoft.clarity.V3.e
import com.lorvotro.data.entity.model.remote.ad.AdBadge
import com.lorvotro.data.entity.model.remote.ad.NativeAdBadge
import com.lorvotro.data.entity.model.remote.ad.NativeAdStyle

data class ThemeOptions(
    val secureBadge: AdBadge? = null,
    val nativeAdBadge: NativeAdBadge? = null,
    val nativeAdStyle: NativeAdStyle? = null,
    val isDefaultThemeOptions: Boolean = false // Whether this was created by the app or the server
) {
    companion object {
        /**
         * The default instance has every ad field null and only the marker set to true.
         */
        fun defaultJson(): String = e().k(ThemeOptions(isDefaultThemeOptions = true))
        fun fromJsonStringToThemeOptions(json: String?): ThemeOptions? {
            // Any Exception is wrapped with the input text, printed and turned into a null result.
            try {
                return e().f(ThemeOptions::class.java, json)
            } catch (e: Exception) {
                Exception("Couldn't parse json \"$json\" into ThemeOptions: ${e.message}", e).printStackTrace()
            }

            return null
        }
        fun isParsableToThemeOptions(json: String): Boolean {
            // Returns true whenever e().f returns, whatever it returned; only JsonSyntaxException
            // gives false, other exceptions propagate.
            return try {
                e().f(ThemeOptions::class.java, json)
                true
            } catch (e: JsonSyntaxException) {
                false
            }
        }
    }
}
