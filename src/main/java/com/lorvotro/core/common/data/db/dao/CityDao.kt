/*
 * Room access to the city table, keyed by id and grouped by province_id. It offers id lookups as
 * Maybe or blocking calls, LIKE searches on name, and province lists sorted with the UNICODE
 * collation as Flowable or Flow. Its inserts replace any row with the same key.
 */
package com.lorvotro.core.common.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.lorvotro.core.common.data.db.entity.CityEntity

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable

import kotlin.ReplaceWith

import kotlinx.coroutines.flow.Flow

@Dao
interface CityDao {

    /**
     * The Maybe completes without a value, rather than failing, when no city has this id.
     */
    @Query("SELECT * FROM city WHERE id=:cityId")
    fun select(cityId: Long): Maybe<CityEntity>

    @Query("SELECT * FROM city WHERE id=:cityId")
    fun selectSync(cityId: Long): CityEntity?

    @Query("SELECT * FROM city WHERE  name LIKE :name OR name LIKE :nameWithSpace")
    fun selectByNameSync(name: String, nameWithSpace: String): List<CityEntity>

    /**
     * A null provinceId matches no row, so the search then returns an empty list.
     */
    @Query("SELECT * FROM city WHERE  province_id = :provinceId AND (name LIKE :name OR name LIKE :nameWithSpace)")
    fun selectByNameAndIdSync(
        name: String,
        nameWithSpace: String,
        provinceId: Long?
    ): List<CityEntity>

    @Query("SELECT * FROM city WHERE  name LIKE :name OR name LIKE :nameWithSpace")
    fun selectByName(name: String, nameWithSpace: String): Observable<List<CityEntity>>

    /**
     * Uses = rather than LIKE, so no wildcards apply and the name must match exactly under the
     * column's collation.
     */
    @Query("SELECT * FROM city WHERE  name = :name")
    fun selectMatchCaseSync(name: String): Observable<List<CityEntity>>

    @Deprecated(
        message = "the usage of rxjava methods is deprecated and will be removed later on. use the flow method instead",
        replaceWith = ReplaceWith("selectAllFlow(provinceId)")
    )
    /**
     * UNICODE is an Android SQLite collator that orders names by locale rules rather than raw byte
     * values.
     */
    @Query("SELECT * FROM city WHERE province_id=:provinceId ORDER BY name COLLATE UNICODE")
    fun selectAll(provinceId: Long): Flowable<List<CityEntity>>

    @Query("SELECT * FROM city WHERE province_id=:provinceId ORDER BY name COLLATE UNICODE")
    fun selectAllFlow(provinceId: Long): Flow<List<CityEntity>>

    /**
     * An empty provinceIds list matches nothing, so the Flowable emits an empty list.
     */
    @Query("SELECT * FROM city WHERE province_id IN (:provinceIds) ORDER BY name COLLATE UNICODE")
    fun selectAll(provinceIds: List<Long>): Flowable<List<CityEntity>>

    @Query("DELETE FROM city")
    fun removeAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(cities: List<CityEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(city: CityEntity)
}
