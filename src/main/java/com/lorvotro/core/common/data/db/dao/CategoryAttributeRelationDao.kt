/*
 * Maintains category_attribute_relation, the link rows that the attribute and category queries
 * join on to tie attributes to categories. Rows can be cleared, inserted with REPLACE, replaced
 * wholesale in one transaction, or read back in full as a blocking call.
 */
package com.lorvotro.core.common.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.lorvotro.core.common.data.db.entity.CategoryAttributeRelationEntity

@Dao
interface CategoryAttributeRelationDao {

    @Query("DELETE FROM category_attribute_relation")
    fun removeAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(categoryAttributes: List<CategoryAttributeRelationEntity>)

    @Transaction
    fun refresh(categoryAttributes: List<CategoryAttributeRelationEntity>) {
        removeAll()
        insert(categoryAttributes)
    }

    @Query("SELECT * FROM category_attribute_relation")
    fun selectAll(): List<CategoryAttributeRelationEntity>
}
