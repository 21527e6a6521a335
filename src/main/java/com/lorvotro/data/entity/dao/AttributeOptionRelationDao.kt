/*
 * Writes and clears the attribute_option_relation rows that AttributeOptionDao.select joins on to
 * map attributes to their options.
 */
package com.lorvotro.data.entity.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.lorvotro.data.entity.model.local.AttributeOptionRelationEntity

@Dao
interface AttributeOptionRelationDao {

    /**
     * A row with a duplicate key overwrites the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(attributeOptionRelations: List<AttributeOptionRelationEntity>)

    @Query("DELETE FROM attribute_option_relation")
    fun removeAll()

}
