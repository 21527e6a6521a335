/*
 * Stores the category-to-attribute links that AttributeDao and CategoryDao join through. It offers
 * a blocking full read, a replace-on-conflict insert and a full clear.
 */
package com.lorvotro.data.entity.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.lorvotro.data.entity.model.local.CategoryAttributeRelationEntity

@Dao
interface CategoryAttributeRelationDao {

    /**
     * Blocking, and the rows come back unordered.
     */
    @Query("SELECT * FROM category_attribute_relation")
    fun selectAll(): List<CategoryAttributeRelationEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(categoryAttributes: List<CategoryAttributeRelationEntity>)

    @Query("DELETE FROM category_attribute_relation")
    fun removeAll()

}
