/*
 * Keeps a Banner in a Room column as JSON text and restores it, returning null for any text Gson
 * cannot parse.
 */
package com.lorvotro.core.common.data.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lorvotro.core.common.data.network.response.Banner

class MarketingBannerConverter {
    @TypeConverter
    fun fromArrayList(banner: Banner?): String = Gson().toJson(banner)

    @TypeConverter
    fun fromString(value: String): Banner? {
        return try {
            // Banner is not generic, so this TypeToken only supplies its Type.
            val type = object : TypeToken<Banner>() {}.type
            return GsonBuilder().create().fromJson(value, type)
        } catch (e: Exception) {
            null
        }
    }
}
