/*
 * Converts a List<Region> to JSON text for a Room column and back, using a TypeToken so Gson
 * rebuilds Region elements.
 */
package com.lorvotro.core.common.data.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lorvotro.core.common.data.dto.Region

class RegionListConverter {

    @TypeConverter
    fun fromArrayList(list: List<Region>?): String = Gson().toJson(list)

    @TypeConverter
    fun fromString(value: String): List<Region> {
        return try {
            val type = object : TypeToken<List<Region>>() {}.type
            return GsonBuilder().create().fromJson(value, type)
        } catch (e: Exception) {
            e.printStackTrace()
            // A parsing error is printed and rethrown wrapped, so no empty list is returned in its
            // place.
            throw java.lang.Exception(e)
        }
    }

}
