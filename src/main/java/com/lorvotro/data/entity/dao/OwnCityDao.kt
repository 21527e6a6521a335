/*
 * Reads the own_city row for a city id; the Maybe completes empty when none exists.
 */
package com.lorvotro.data.entity.dao

import androidx.room.Dao
import androidx.room.Query

import com.lorvotro.data.entity.model.local.OwnCityEntity

import io.reactivex.Maybe

@Dao
interface OwnCityDao {

    @Query("SELECT * FROM own_city WHERE city_id=:cityId")
    fun getLocationTab(cityId: Long): Maybe<OwnCityEntity>

}
