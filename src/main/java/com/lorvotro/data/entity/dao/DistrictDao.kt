/*
 * Room access to districts, each tied to a city and a province. Inserts replace by key, lookups go
 * by id, lists are per city and sorted by name, and name searches take two caller-built LIKE
 * patterns.
 */
package com.lorvotro.data.entity.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.lorvotro.data.entity.model.local.DistrictEntity

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable

@Dao
interface DistrictDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(district: DistrictEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(districts: List<DistrictEntity>)

    @Query("DELETE FROM district")
    fun removeAll()

    @Query("SELECT * FROM district WHERE id=:districtId")
    fun selectSync(districtId: Long): DistrictEntity?

    @Query("SELECT * FROM district WHERE id=:districtId")
    fun select(districtId: Long): Maybe<DistrictEntity>

    /**
     * Names are ordered with the same UNICODE collation as the city lists.
     */
    @Query("SELECT * FROM district WHERE city_id=:cityId ORDER BY name COLLATE UNICODE")
    fun selectAll(cityId: Long): Flowable<List<DistrictEntity>>

    /**
     * Returns an Observable that re-emits as the district table changes. The parentheses keep the
     * city filter applied to both name patterns.
     */
    @Query("SELECT * FROM district WHERE city_id=:cityId AND (name LIKE :name OR name LIKE :nameWithSpace)")
    fun selectByCityIdSync(cityId: Long?, name: String, nameWithSpace: String): Observable<List<DistrictEntity>>

    @Query("SELECT * FROM district WHERE  name LIKE :name OR name LIKE :nameWithSpace")
    fun selectByNameSync(name: String, nameWithSpace: String): List<DistrictEntity>

    /**
     * The parentheses scope both patterns to the province; a null provinceId yields no rows.
     */
    @Query("SELECT * FROM district WHERE province_id = :provinceId AND  (name LIKE :name OR name LIKE :nameWithSpace)")
    fun selectByNameAndIdSync(name: String, nameWithSpace:String, provinceId: Long?): List<DistrictEntity>
}
