/*
 * Room DAO for the excluded_attribute table, which pairs category_id with attribute ids; refresh
 * swaps the whole table and selectAll reads the attribute ids for one category.
 */
package com.lorvotro.core.common.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.lorvotro.core.common.data.db.entity.ExcludedAttributeRelationEntity

@Dao
interface ExcludedAttributeRelationDao {

    /**
     * Delete and insert commit together, so a failing insert also undoes the delete.
     */
    @Transaction
    fun refresh(excludedAttributes: List<ExcludedAttributeRelationEntity>) {
        removeAll()
        insert(excludedAttributes)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(excludedAttributes: List<ExcludedAttributeRelationEntity>)

    @Query("SELECT excluded_attribute.attribute_id FROM excluded_attribute WHERE category_id=:categoryId")
    fun selectAll(categoryId: Long): List<Long>

    @Query("DELETE FROM excluded_attribute")
    fun removeAll()

}
