/*
 * Saves a SerpTabs object to Room as JSON text and restores it; reading is lenient, so a bad
 * stored value yields null rather than an error.
 */
package com.lorvotro.core.common.data.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lorvotro.core.common.data.network.response.SerpTabs

class HomeTabsConverter {
    @TypeConverter
    fun fromArrayList(banner: SerpTabs?): String = Gson().toJson(banner)

    @TypeConverter
    fun fromString(value: String?): SerpTabs? {
        // Gson returns null for a null input, and the catch below also maps any parse exception to
        // null.
        return try {
            val type = object : TypeToken<SerpTabs>() {}.type
            return GsonBuilder().create().fromJson(value, type)
        } catch (e: Exception) {
            null
        }
    }
}
