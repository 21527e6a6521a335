/*
 * Persists a HorizontalAds object as a JSON text column through Gson and rebuilds it on read.
 * Unreadable text is turned into null rather than thrown.
 */
package com.lorvotro.data.entity.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lorvotro.data.entity.model.remote.ad.HorizontalAds

class HorizontalAdsConverter {
    @TypeConverter
    fun fromArrayList(banner: HorizontalAds?): String {
        val gson = Gson()
        return gson.toJson(banner)
    }


    @TypeConverter
    fun fromString(value: String): HorizontalAds? {
        try {
            val gson = GsonBuilder().create()
            val listType = object : TypeToken<HorizontalAds>() {}.getType()
            return gson.fromJson(value, listType)
        } catch (e: Exception) {
            // Returning null instead of throwing keeps the rest of the row loadable when only this
            // column is bad.
            return null
        }
    }
}
