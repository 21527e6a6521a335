/*
 * Maps LocationOnMap to and from JSON text for Room.
 */
package com.lorvotro.core.common.data.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.lorvotro.core.common.data.dto.LocationOnMap

class LocationOnMapConverter {

    @TypeConverter
    fun fromJson(json: String?): LocationOnMap? {
        // There is no catch here: malformed JSON throws Gson's exception, while a null string
        // gives null.
        return Gson().fromJson(json, LocationOnMap::class.java)
    }

    @TypeConverter
    fun toJson(locationOnMap: LocationOnMap?): String {
        return Gson().toJson(locationOnMap)
    }

}
