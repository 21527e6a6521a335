/*
 * Serializes one Banner into a JSON text column and parses it back, treating unparseable stored
 * text as no banner at all.
 */
package com.lorvotro.data.entity.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lorvotro.data.entity.model.remote.ad.Banner

class MarketingBannerConverter {
    @TypeConverter
    fun fromArrayList(banner: Banner?): String {
        val gson = Gson()
        return gson.toJson(banner)
    }


    @TypeConverter
    fun fromString(value: String): Banner? {
        try {
            val gson = GsonBuilder().create()
            val listType = object : TypeToken<Banner>() {}.getType()
            return gson.fromJson(value, listType)
        } catch (e: Exception) {
            // Errors become null here, unlike the list converters, which rethrow; callers must
            // handle a null Banner.
            return null
        }
    }
}
