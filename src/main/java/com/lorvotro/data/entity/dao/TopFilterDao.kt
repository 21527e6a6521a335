/*
 * Stores top filters, reads them back per category as a Single, and wipes them all at once.
 */
package com.lorvotro.data.entity.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorvotro.data.entity.model.local.TopFilterEntity
import io.reactivex.Single

@Dao
interface TopFilterDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(topFilters: List<TopFilterEntity>)

    @Query("SELECT * FROM top_filter WHERE category_id=:categoryId")
    fun topFilters(categoryId: Long): Single<List<TopFilterEntity>>

    /**
     * Counts the filters for one category without loading them; the count is 0 when the category
     * has none.
     */
    @Query("SELECT COUNT(*) FROM top_filter WHERE category_id=:categoryId")
    fun count(categoryId: Long): Single<Int>

    @Query("DELETE FROM top_filter")
    fun removeAll()
}
