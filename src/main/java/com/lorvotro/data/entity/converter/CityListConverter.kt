/*
 * Converts a List of CityEntity to and from JSON text for one Room column, using a fresh Gson
 * instance on every call.
 */
package com.lorvotro.data.entity.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lorvotro.data.entity.model.local.CityEntity

class CityListConverter {
    @TypeConverter
    fun fromArrayList(list: List<CityEntity>?): String {
        val gson = Gson()
        return gson.toJson(list)
    }

    @TypeConverter
    fun fromString(value: String): List<CityEntity>? {
        try {
            val gson = GsonBuilder().create()
            val listType = object : TypeToken<List<CityEntity>?>() {}.getType()
            return gson.fromJson(value, listType)
        } catch (e: Exception) {
            e.printStackTrace()
            // The method has no @Throws, but any parse error still propagates, wrapped, to the
            // Room query that triggered it.
            throw Exception(e)
        }
    }
}
