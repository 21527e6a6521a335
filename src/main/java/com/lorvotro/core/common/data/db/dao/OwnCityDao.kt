/*
 * Read-only Room DAO: getLocationTab emits the own_city row for a city_id, or completes empty when
 * none exists.
 */
package com.lorvotro.core.common.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.lorvotro.core.common.data.db.entity.OwnCityEntity
import io.reactivex.Maybe

@Dao
interface OwnCityDao {

    @Query("SELECT * FROM own_city WHERE city_id=:cityId")
    fun getLocationTab(cityId: Long): Maybe<OwnCityEntity>

}
