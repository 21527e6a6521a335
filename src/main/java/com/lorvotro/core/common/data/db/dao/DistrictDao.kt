/*
 * Room access to the district table, where each row carries city_id and province_id. Lookups by id
 * come as Maybe or blocking calls. Name searches take two caller-built LIKE patterns, optionally
 * narrowed by city or province. Per-city lists sort names with the UNICODE collation and come as
 * Flowable or Flow.
 */
package com.lorvotro.core.common.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.lorvotro.core.common.data.db.entity.DistrictEntity

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable

import kotlin.ReplaceWith

import kotlinx.coroutines.flow.Flow

@Dao
interface DistrictDao {

    /**
     * Completes empty when no district has this id.
     */
    @Query("SELECT * FROM district WHERE id=:districtId")
    fun select(districtId: Long): Maybe<DistrictEntity>

    @Query("SELECT * FROM district WHERE id=:districtId")
    fun selectSync(districtId: Long): DistrictEntity?

    @Query("SELECT * FROM district WHERE city_id=:cityId AND (name LIKE :name OR name LIKE :nameWithSpace)")
    fun selectByCityId(cityId: Long?, name: String, nameWithSpace: String): List<DistrictEntity>

    /**
     * Emits the matching list and emits again whenever the district table changes; a null cityId
     * matches nothing, so every emission is then empty.
     */
    @Query("SELECT * FROM district WHERE city_id=:cityId AND (name LIKE :name OR name LIKE :nameWithSpace)")
    fun selectByCityIdSync(
        cityId: Long?,
        name: String,
        nameWithSpace: String
    ): Observable<List<DistrictEntity>>

    @Query("SELECT * FROM district WHERE  name LIKE :name OR name LIKE :nameWithSpace")
    fun selectByNameSync(name: String, nameWithSpace: String): List<DistrictEntity>

    /**
     * Narrows the name match to one province; the parentheses keep the OR inside the province
     * filter.
     */
    @Query("SELECT * FROM district WHERE province_id = :provinceId AND  (name LIKE :name OR name LIKE :nameWithSpace)")
    fun selectByNameAndIdSync(
        name: String,
        nameWithSpace: String,
        provinceId: Long?
    ): List<DistrictEntity>

    @Deprecated(
        message = "the usage of rxjava methods is deprecated and will be removed later on. use the flow method instead",
        replaceWith = ReplaceWith("selectAllFlow()")
    )
    @Query("SELECT * FROM district WHERE city_id=:cityId ORDER BY name COLLATE UNICODE")
    fun selectAll(cityId: Long): Flowable<List<DistrictEntity>>

    @Query("SELECT * FROM district WHERE city_id=:cityId ORDER BY name COLLATE UNICODE")
    fun selectAllFlow(cityId: Long): Flow<List<DistrictEntity>>

    @Query("DELETE FROM district")
    fun removeAll()

    /**
     * REPLACE deletes any stored row with the same key before inserting, so a re-sent district
     * overwrites the old one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(districts: List<DistrictEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(district: DistrictEntity)
}
