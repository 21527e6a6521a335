/*
 * Holds the attribute_option_relation rows that link attributes to their options, which the option
 * and category queries join through; it only clears them, inserts them or replaces them all
 * atomically.
 */
package com.lorvotro.core.common.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.lorvotro.core.common.data.db.entity.AttributeOptionRelationEntity

@Dao
interface AttributeOptionRelationDao {

    @Query("DELETE FROM attribute_option_relation")
    fun removeAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(attributeOptionRelations: List<AttributeOptionRelationEntity>)

    @Transaction
    fun refresh(attributeOptionRelations: List<AttributeOptionRelationEntity>) {
        removeAll()
        insert(attributeOptionRelations)
    }
}
