/*
 * Maps AdShopConsultant to and from JSON text for Room with one Gson call each way.
 */
package com.lorvotro.core.common.data.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.lorvotro.core.common.data.network.response.AdShopConsultant

class ShopConsultantConverter {

    @TypeConverter
    fun fromJson(json: String?): AdShopConsultant? {
        // A null column gives null, and malformed JSON throws from Gson.
        return Gson().fromJson(json, AdShopConsultant::class.java)
    }

    @TypeConverter
    fun toJson(consultant: AdShopConsultant?): String {
        return Gson().toJson(consultant)
    }

}
