/*
 * Room type converter pair that stores a List<AdEntity> as one JSON text column and rebuilds it on
 * read; Gson writes a null list as the text null.
 */
package com.lorvotro.core.common.data.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lorvotro.core.common.data.db.entity.AdEntity

class AdListConverter {

    @TypeConverter
    fun fromArrayList(list: List<AdEntity>?): String = Gson().toJson(list)

    @TypeConverter
    @Throws(Exception::class)
    fun fromString(value: String): List<AdEntity> {
        return try {
            // The anonymous TypeToken subclass keeps the element type, so Gson builds AdEntity
            // objects instead of generic maps.
            val type = object : TypeToken<List<AdEntity>>() {}.type
            return GsonBuilder().create().fromJson(value, type)
        } catch (e: Exception) {
            e.printStackTrace()
            throw java.lang.Exception(e)
        }
    }

}
