/*
 * Room converters that persist a MetaEvent as a Gson JSON string and rebuild it from that string,
 * returning null when parsing fails.
 */
package com.lorvotro.bi.entity.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lorvotro.bi.entity.model.MetaEvent
import java.lang.reflect.Type

/**
 * Bi converters
 */
class MetaEventConverter {

    @TypeConverter
    fun fromObject(metaEvent: MetaEvent?): String {
        return Gson().toJson(metaEvent)
    }

    @TypeConverter
    fun fromString(value: String): MetaEvent? {
        return try {
            val type: Type =
                object : TypeToken<MetaEvent>() {}.type
            // Any parse exception is caught, so a malformed stored value yields null rather than
            // crashing the read.
            GsonBuilder().create().fromJson(value, type)
        } catch (exception: Exception) {
            null
        }
    }
}
