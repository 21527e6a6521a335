/*
 * Stores a single NativeAdsEntity, not a list, as JSON text in Room and parses it back; a value
 * that fails to parse throws instead of giving null.
 */
package com.lorvotro.core.common.data.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.config.NativeAdsEntity

class NativeAdListConverter {

    @TypeConverter
    fun fromArrayList(item: NativeAdsEntity?): String {
        return Gson().toJson(item)
    }

    @TypeConverter
    @Throws(Exception::class)
    fun fromString(value: String): NativeAdsEntity {
        return try {
            val type = object : TypeToken<NativeAdsEntity>() {}.type
            return GsonBuilder().create().fromJson(value, type)
        } catch (e: Exception) {
            e.printStackTrace()
            // The Gson error is printed, then rethrown wrapped with the original exception as its
            // cause.
            throw java.lang.Exception(e)
        }
    }

}
