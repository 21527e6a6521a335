/*
 * Maintains the category_brand link table: clear it, insert where REPLACE overwrites a row with
 * the same key, or refresh, which runs the delete and the insert in one transaction.
 */
package com.lorvotro.core.common.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.lorvotro.core.common.data.db.entity.CategoryBrandRelationEntity

@Dao
interface CategoryBrandRelationDao {

    @Query("DELETE FROM category_brand")
    fun removeAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(categoryBrands: List<CategoryBrandRelationEntity>)

    @Transaction
    fun refresh(categoryBrands: List<CategoryBrandRelationEntity>) {
        removeAll()
        insert(categoryBrands)
    }
}
