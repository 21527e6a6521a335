/*
 * Stores a List<CategoryEntity> in a Room column as JSON text and reads it back with Gson; each
 * direction builds a fresh Gson per call, and the class holds no state.
 */
package com.lorvotro.core.common.data.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lorvotro.core.common.data.db.entity.CategoryEntity

class CategoryListConverter {

    @TypeConverter
    fun fromArrayList(list: List<CategoryEntity>?): String = Gson().toJson(list)

    @TypeConverter
    @Throws(Exception::class)
    fun fromString(value: String): List<CategoryEntity> {
        return try {
            val type = object : TypeToken<List<CategoryEntity>>() {}.type
            return GsonBuilder().create().fromJson(value, type)
        } catch (e: Exception) {
            e.printStackTrace()
            // A parse failure is printed, then rethrown wrapped with the original exception as its
            // cause.
            throw java.lang.Exception(e)
        }
    }

}
