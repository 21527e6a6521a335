/*
 * Room DAO for sort_option rows. refresh swaps the table in one transaction, and selectForCategory
 * joins through category_sort_option_relation to find the options of one category.
 */
package com.lorvotro.core.common.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.lorvotro.core.common.data.db.entity.SortOptionEntity
import io.reactivex.Single

@Dao
interface SortOptionDao {

    @Transaction
    fun refresh(sortOptions: List<SortOptionEntity>) {
        removeAll()
        insert(sortOptions)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(sortOptions: List<SortOptionEntity>)

    @Query("SELECT sort_option.* FROM sort_option INNER JOIN category_sort_option_relation ON sort_option.id=category_sort_option_relation.option_id WHERE category_sort_option_relation.category_id=:categoryId")
    fun selectForCategory(categoryId: Long): Single<List<SortOptionEntity>>

    /**
     * Returns a list even though id is matched exactly, so a missing id gives an empty list rather
     * than an error.
     */
    @Query("SELECT sort_option.* FROM sort_option WHERE id=:sortId")
    fun select(sortId: Long): Single<List<SortOptionEntity>>

    @Query("DELETE FROM sort_option")
    fun removeAll()
}
