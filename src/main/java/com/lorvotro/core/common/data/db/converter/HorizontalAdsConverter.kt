/*
 * Serializes HorizontalAds to JSON text for a Room column and parses it back with Gson, giving
 * null when the stored text cannot be parsed.
 */
package com.lorvotro.core.common.data.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lorvotro.core.common.data.network.response.HorizontalAds

class HorizontalAdsConverter {
    @TypeConverter
    fun fromArrayList(banner: HorizontalAds?): String = Gson().toJson(banner)

    @TypeConverter
    fun fromString(value: String): HorizontalAds? {
        return try {
            val type = object : TypeToken<HorizontalAds>() {}.type
            return GsonBuilder().create().fromJson(value, type)
        } catch (e: Exception) {
            // The parse error is dropped without logging, so callers must handle a null
            // HorizontalAds.
            null
        }
    }
}
