/*
 * Maps a NativeAdsEntity to JSON text for Room and back. A null item is written as "null" and read
 * back as null, while malformed text fails the read.
 */
package com.lorvotro.data.entity.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.config.NativeAdsEntity

class NativeAdListConverter {
    @TypeConverter
    fun fromArrayList(item: NativeAdsEntity?): String {
        val gson = Gson()
        return gson.toJson(item)
    }

    @TypeConverter
    @Throws(Exception::class)
    fun fromString(value: String): NativeAdsEntity? {
        try {
            val gson = GsonBuilder().create()
            val listType = object : TypeToken<NativeAdsEntity>() {}.getType()
            return gson.fromJson(value, listType)
        } catch (e: Exception) {
            e.printStackTrace()
            // The error is logged, then rethrown wrapped in a plain Exception, so the Room query
            // that hit this column fails.
            throw Exception(e)
        }
    }
}
