/*
 * Holds the category-to-sort-option link rows that SortOptionDao joins on. The table can be wiped
 * as a whole or bulk-inserted, with key conflicts overwriting the existing rows.
 */
package com.lorvotro.data.entity.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorvotro.data.entity.model.local.SortOptionRelationEntity

@Dao
interface SortOptionRelationDao {

    @Query("DELETE FROM category_sort_option_relation")
    fun removeAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(sortOptionRelations: List<SortOptionRelationEntity>)
}
