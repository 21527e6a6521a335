/*
 * Room access to cities grouped under provinces. It covers single and bulk replace-on-conflict
 * inserts, lookups by id, name-sorted lists per province, and name searches that match either of
 * two caller-built LIKE patterns.
 */
package com.lorvotro.data.entity.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.lorvotro.data.entity.model.local.CityEntity

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable

@Dao
interface CityDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(city: CityEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(cities: List<CityEntity>)

    @Query("DELETE FROM city")
    fun removeAll()

    /**
     * Names are sorted with the UNICODE collator that Android registers in its SQLite, rather than
     * by plain byte order. The result re-emits whenever the city table changes.
     */
    @Query("SELECT * FROM city WHERE province_id IN (:provinceIds) ORDER BY name COLLATE UNICODE")
    fun selectAll(provinceIds: List<Long>): Flowable<List<CityEntity>>

    /**
     * Blocking lookup that returns null when the city is absent, whereas select below completes
     * its Maybe without a value.
     */
    @Query("SELECT * FROM city WHERE id=:cityId")
    fun selectSync(cityId: Long): CityEntity?

    @Query("SELECT * FROM city WHERE id=:cityId")
    fun select(cityId: Long): Maybe<CityEntity>

    @Query("SELECT * FROM city WHERE province_id=:provinceId ORDER BY name COLLATE UNICODE")
    fun selectAll(provinceId: Long): Flowable<List<CityEntity>>

    @Query("SELECT * FROM city WHERE  name LIKE :name OR name LIKE :nameWithSpace")
    fun selectByName(name: String, nameWithSpace: String): Observable<List<CityEntity>>

    /**
     * Uses exact, case-sensitive equality on name, unlike the LIKE searches around it.
     */
    @Query("SELECT * FROM city WHERE  name = :name")
    fun selectMatchCaseSync(name: String): Observable<List<CityEntity>>

    @Query("SELECT * FROM city WHERE  name LIKE :name OR name LIKE :nameWithSpace")
    fun selectByNameSync(name: String, nameWithSpace:String): List<CityEntity>

    /**
     * A null provinceId matches no row, so the result is an empty list.
     */
    @Query("SELECT * FROM city WHERE  province_id = :provinceId AND (name LIKE :name OR name LIKE :nameWithSpace)")
    fun selectByNameAndIdSync(name: String, nameWithSpace:String, provinceId: Long?): List<CityEntity>

}
