/*
 * Declares the Room queries for the province table: bulk and single inserts that overwrite rows on
 * key conflict, a full wipe, and lookups by id or name. Reads come either as observable streams
 * (Flowable, Maybe) or as blocking calls that run on the caller's thread.
 */
package com.lorvotro.data.entity.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorvotro.data.entity.model.local.ProvinceEntity
import io.reactivex.Flowable
import io.reactivex.Maybe

@Dao
interface ProvinceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(provinces: List<ProvinceEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(province: ProvinceEntity)

    /**
     * Rows with the higher is_top value come first, and each group is then sorted by name under
     * the UNICODE collation.
     */
    @Query("SELECT * FROM province ORDER BY `is_top` DESC, name COLLATE UNICODE")
    fun selectAll(): Flowable<List<ProvinceEntity>>

    /**
     * Returns only the listed ids, ordered by name alone; ids that are not in the table are simply
     * absent from the result.
     */
    @Query("SELECT * FROM province WHERE id IN (:provinceIds) ORDER BY name COLLATE UNICODE")
    fun selectAll(provinceIds: List<Long>): Flowable<List<ProvinceEntity>>

    @Query("SELECT * FROM province WHERE id=:provinceId")
    fun selectSync(provinceId: Long): ProvinceEntity

    @Query("SELECT * FROM province WHERE id=:provinceId")
    fun select(provinceId: Long): Maybe<ProvinceEntity>

    @Query("DELETE FROM province")
    fun removeAll()

    /**
     * Both arguments are used as LIKE patterns exactly as passed, so the caller must add any
     * wildcards; a row is returned if it matches either pattern.
     */
    @Query("SELECT * FROM province WHERE  name LIKE :name OR name LIKE :nameWithSpace")
    fun selectByNameSync(name: String, nameWithSpace: String): List<ProvinceEntity>
}
