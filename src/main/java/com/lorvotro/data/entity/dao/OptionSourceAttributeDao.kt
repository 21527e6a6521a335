/*
 * Holds option-source attribute rows keyed to an attribute id. Inserts skip rows with conflicting
 * keys, and the table is cleared all at once.
 */
package com.lorvotro.data.entity.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.lorvotro.data.entity.model.local.OptionSourceAttributeEntity

import io.reactivex.Single

@Dao
interface OptionSourceAttributeDao {

    /**
     * The Single emits an empty list when nothing matches, rather than failing.
     */
    @Query("SELECT * FROM option_source_attributes WHERE option_source_attributes.attribute_id = :id")
    fun selectAttributes(id: Long): Single<List<OptionSourceAttributeEntity>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(ads: List<OptionSourceAttributeEntity>)

    @Query("DELETE FROM option_source_attributes")
    fun removeAll()
}
