/*
 * Turns a List<CityEntity> into JSON text for a Room column and parses it back, typed through a
 * TypeToken so the elements come back as CityEntity.
 */
package com.lorvotro.core.common.data.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lorvotro.core.common.data.db.entity.CityEntity

class CityListConverter {

    @TypeConverter
    fun fromArrayList(list: List<CityEntity>?): String = Gson().toJson(list)

    @TypeConverter
    fun fromString(value: String): List<CityEntity> {
        return try {
            val type = object : TypeToken<List<CityEntity>>() {}.type
            return GsonBuilder().create().fromJson(value, type)
        } catch (e: Exception) {
            e.printStackTrace()
            // Malformed text is not swallowed here: the Gson error is printed and rethrown
            // wrapped.
            throw java.lang.Exception(e)
        }
    }

}
