/*
 * Manages the sort_option table: a full wipe, a bulk replace-on-conflict insert, and
 * Single-returning reads. Which options apply to a category is resolved through
 * category_sort_option_relation, so both tables need to be filled for selectForCategory to return
 * rows.
 */
package com.lorvotro.data.entity.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorvotro.data.entity.model.local.SortOptionEntity
import io.reactivex.Single

@Dao
interface SortOptionDao {

    @Query("DELETE FROM sort_option")
    fun removeAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(sortOptions: List<SortOptionEntity>)

    /**
     * The inner join keeps only the options that are linked to the category; an option with no
     * relation row never appears.
     */
    @Query("SELECT sort_option.* FROM sort_option " +
        "INNER JOIN category_sort_option_relation " +
        "ON sort_option.id=category_sort_option_relation.option_id " +
        "WHERE category_sort_option_relation.category_id=:categoryId")
    fun selectForCategory(categoryId: Long): Single<List<SortOptionEntity>>

    /**
     * Returns a list rather than one row, so a missing id gives an empty list instead of an error.
     */
    @Query("SELECT sort_option.* FROM sort_option WHERE id=:sortId")
    fun select(sortId: Long): Single<List<SortOptionEntity>>
}
