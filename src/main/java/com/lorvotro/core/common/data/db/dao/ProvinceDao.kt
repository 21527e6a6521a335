/*
 * Room DAO for the province table, with replacing inserts and reads in blocking, Maybe, Flowable
 * and Flow forms.
 */
package com.lorvotro.core.common.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorvotro.core.common.data.db.entity.ProvinceEntity
import io.reactivex.Flowable
import io.reactivex.Maybe
import kotlinx.coroutines.flow.Flow

@Dao
interface ProvinceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(provinces: List<ProvinceEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(province: ProvinceEntity)

    /**
     * Completes empty when no row matches, whereas selectSync returns null.
     */
    @Query("SELECT * FROM province WHERE id=:provinceId")
    fun select(provinceId: Long): Maybe<ProvinceEntity>

    @Query("SELECT * FROM province WHERE id=:provinceId")
    fun selectSync(provinceId: Long): ProvinceEntity?

    @Query("SELECT * FROM province WHERE  name LIKE :name OR name LIKE :nameWithSpace")
    fun selectByNameSync(name: String, nameWithSpace: String): List<ProvinceEntity>?

    @Query("SELECT * FROM province ORDER BY `is_top` DESC, name COLLATE UNICODE")
    fun selectAllFlow(): Flow<List<ProvinceEntity>>

    /**
     * Same query as selectAllFlow: provinces with is_top set come first, then the rest by name
     * under the UNICODE collation.
     */
    @Deprecated(
        message = "the usage of rxjava methods is deprecated and will be removed later on. use the flow method instead",
        replaceWith = ReplaceWith(expression = "selectAllFlow()")
    )
    @Query("SELECT * FROM province ORDER BY `is_top` DESC, name COLLATE UNICODE")
    fun selectAll(): Flowable<List<ProvinceEntity>>

    /**
     * Keeps only the given ids and sorts by name alone, so is_top has no effect here; an empty id
     * list yields an empty list.
     */
    @Query("SELECT * FROM province WHERE id IN (:provinceIds) ORDER BY name COLLATE UNICODE")
    fun selectAll(provinceIds: List<Long>): Flowable<List<ProvinceEntity>>

    @Query("DELETE FROM province")
    fun removeAll()

}
