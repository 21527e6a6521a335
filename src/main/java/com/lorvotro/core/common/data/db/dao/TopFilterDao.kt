/*
 * Room DAO for top_filter rows grouped by category_id: topFilters and count each read that
 * category's rows once, insert replaces by key, and removeAll clears every category.
 */
package com.lorvotro.core.common.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorvotro.core.common.data.db.entity.TopFilterEntity
import io.reactivex.Single

@Dao
interface TopFilterDao {

    @Query("SELECT * FROM top_filter WHERE category_id=:categoryId")
    fun topFilters(categoryId: Long): Single<List<TopFilterEntity>>

    @Query("SELECT COUNT(*) FROM top_filter WHERE category_id=:categoryId")
    fun count(categoryId: Long): Single<Int>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(topFilters: List<TopFilterEntity>)

    @Query("DELETE FROM top_filter")
    fun removeAll()

}
