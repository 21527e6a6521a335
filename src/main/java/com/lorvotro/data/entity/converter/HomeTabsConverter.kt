/*
 * Keeps a SerpTabs object as JSON text in one column. Reading is lenient: missing or malformed
 * text yields null tabs instead of an error.
 */
package com.lorvotro.data.entity.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lorvotro.data.entity.model.remote.ad.SerpTabs

class HomeTabsConverter {
    @TypeConverter
    fun fromArrayList(banner: SerpTabs?): String {
        val gson = Gson()
        return gson.toJson(banner)
    }


    @TypeConverter
    fun fromString(value: String?): SerpTabs? {
        try {
            val gson = GsonBuilder().create()
            val listType = object : TypeToken<SerpTabs?>() {}.getType()
            return gson.fromJson(value, listType)
        } catch (e: Exception) {
            // Any parse failure is swallowed here. A corrupted column therefore looks the same to
            // callers as a row that never stored tabs.
            return null
        }
    }
}
