/*
 * Stores a List of CategoryEntity in a single column as Gson JSON text. A null list is written as
 * the text "null", which Gson parses back to null when read.
 */
package com.lorvotro.data.entity.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lorvotro.data.entity.model.local.CategoryEntity

class CategoryListConverter {
    @TypeConverter
    fun fromArrayList(list: List<CategoryEntity>?): String {
        val gson = Gson()
        return gson.toJson(list)
    }

    @TypeConverter
    @Throws(Exception::class)
    fun fromString(value: String): List<CategoryEntity>? {
        try {
            val gson = GsonBuilder().create()
            val listType = object : TypeToken<List<CategoryEntity>?>() {}.getType()
            return gson.fromJson(value, listType)
        } catch (e: Exception) {
            e.printStackTrace()
            // Parse failures are rethrown after logging, so a damaged category column aborts the
            // query that reads it.
            throw Exception(e)
        }
    }
}
