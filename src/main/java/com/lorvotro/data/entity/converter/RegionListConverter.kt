/*
 * Writes a list of RegionObject, nullable elements included, as Gson JSON text in one column, and
 * parses that text back into a list when read.
 */
package com.lorvotro.data.entity.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lorvotro.domain.entity.RegionObject

class RegionListConverter {
    @TypeConverter
    fun fromArrayList(list: List<RegionObject?>?): String {
        val gson = Gson()
        return gson.toJson(list)
    }

    @TypeConverter
    fun fromString(value: String): List<RegionObject>? {
        try {
            val gson = GsonBuilder().create()
            val listType = object : TypeToken<List<RegionObject?>?>() {}.getType()
            return gson.fromJson(value, listType)
        } catch (e: Exception) {
            e.printStackTrace()
            // Bad JSON is logged and rethrown, so callers get an exception from the query rather
            // than an empty or partial region list.
            throw Exception(e)
        }
    }
}
