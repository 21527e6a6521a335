/*
 * Writes category-to-brand link rows, replacing any row with the same key, and can clear them all.
 */
package com.lorvotro.data.entity.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.lorvotro.data.entity.model.local.CategoryBrandRelationEntity

@Dao
interface CategoryBrandRelationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(categoryBrands: List<CategoryBrandRelationEntity>)

    /**
     * Empties the category_brand table.
     */
    @Query("DELETE FROM category_brand")
    fun removeAll()
}
