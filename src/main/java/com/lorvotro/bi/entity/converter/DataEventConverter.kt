/*
 * Room converters that store a string-keyed map as a Gson JSON column and parse it back, yielding
 * null instead of an exception on bad text.
 */
package com.lorvotro.bi.entity.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Bi converters
 */
class DataEventConverter {

    @TypeConverter
    fun fromMap(map: Map<String, Any>?): String {
        return Gson().toJson(map)
    }

    @TypeConverter
    fun fromString(value: String): Map<String, Any>? {
        return try {
            // The anonymous TypeToken keeps the generic Map type for Gson.
            val type: Type = object : TypeToken<Map<String, Any>>() {}.type
            GsonBuilder().create().fromJson(value, type)
        } catch (exception: Exception) {
            null
        }
    }
}
