package com.lorvotro.data.entity.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.microsoft.clarity.ad.NativeAd

/**
 * Stores a single NativeAd as JSON. A parse failure is logged and rethrown, failing the query.
 */
class NativeAdListConverter {
    @TypeConverter
    fun fromArrayList(item: NativeAd?): String {
        val gson = Gson()
        return gson.toJson(item)
    }

    @TypeConverter
    @Throws(Exception::class)
    fun fromString(value: String): NativeAd? {
        try {
            val gson = GsonBuilder().create()
            val listType = object : TypeToken<NativeAd>() {}.getType()
            return gson.fromJson(value, listType)
        } catch (e: Exception) {
            e.printStackTrace()
            throw Exception(e)
        }
    }
}
