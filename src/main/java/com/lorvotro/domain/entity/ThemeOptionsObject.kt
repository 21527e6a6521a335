/*
 * Holds optional ad badge and ad style settings read from JSON with Gson, plus a flag marking the
 * built-in default options.
 */
package com.lorvotro.domain.entity

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.lorvotro.domain.entity.ad.NativeAdBadgeObject
import com.lorvotro.domain.entity.ad.NativeAdStyleObject

data class ThemeOptionsObject(
    val secureBadge: AdBadgeObject? = null,
    val nativeAdBadge: NativeAdBadgeObject? = null,
    val nativeAdStyle: NativeAdStyleObject? = null,
    val isDefaultThemeOptions: Boolean = false,
) {
    companion object {
        fun fromJsonStringToThemeOptions(json: String?): ThemeOptionsObject? {
            return try {
                // Gson returns null for null or empty input; any other parse failure is printed
                // with the input and also yields null.
                Gson().fromJson(json, ThemeOptionsObject::class.java)
            } catch (exp: Exception) {
                Exception("Couldn't parse json \"$json\" into ThemeOptions: ${exp.message}", exp).printStackTrace()
                null
            }
        }

        fun isParsableToThemeOptions(json: String): Boolean {
            return try {
                // Only JsonSyntaxException means not parsable, so other exceptions propagate, and
                // an empty string, which parses to null, still counts as parsable.
                Gson().fromJson(json, ThemeOptionsObject::class.java)
                true
            } catch (exp: JsonSyntaxException) {
                false
            }
        }

        /**
         * Gson omits null fields by default, so this JSON carries only the default flag set to
         * true.
         */
        fun defaultJson(): String = Gson().toJson(ThemeOptionsObject(isDefaultThemeOptions = true))
    }
}
