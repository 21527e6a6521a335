/*
 * Room uses this class to store a List of AdEntity as one JSON text column and to rebuild the list
 * from that text when the row is read.
 */
package com.lorvotro.data.entity.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lorvotro.data.entity.model.local.AdEntity

class AdListConverter {
    @TypeConverter
    fun fromArrayList(list: List<AdEntity>?): String {
        val gson = Gson()
        return gson.toJson(list)
    }

    @TypeConverter
    @Throws(Exception::class)
    fun fromString(value: String): List<AdEntity?>? {
        try {
            val gson = GsonBuilder().create()
            val listType = object : TypeToken<List<AdEntity>?>() {}.getType()
            return gson.fromJson(value, listType)
        } catch (e: Exception) {
            e.printStackTrace()
            // Malformed stored JSON is logged and rethrown wrapped, so the whole row read fails
            // rather than returning a partial list.
            throw Exception(e)
        }
    }
}
