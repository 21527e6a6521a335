/*
 * Stores category-to-attribute exclusion rows and returns, for one category, the ids of the
 * attributes excluded from it.
 */
package com.lorvotro.data.entity.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.lorvotro.data.entity.model.local.ExcludedAttributeRelationEntity

@Dao
interface ExcludedAttributeRelationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(excludedAttributes: List<ExcludedAttributeRelationEntity>)

    /**
     * Returns only the attribute_id column, unordered, and an empty list when the category has no
     * exclusions.
     */
    @Query("SELECT excluded_attribute.attribute_id FROM excluded_attribute WHERE category_id=:categoryId")
    fun selectAll(categoryId: Long): List<Long>

    @Query("DELETE FROM excluded_attribute")
    fun removeAll()

}
