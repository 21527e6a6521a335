/*
 * Stores option-source items, each pointing to a related option id, with replace-on-conflict
 * inserts, a blocking per-option lookup and a full clear.
 */
package com.lorvotro.data.entity.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.lorvotro.data.entity.model.local.OptionSourceItemEntity

@Dao
interface OptionSourceItemDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(optionItems: List<OptionSourceItemEntity>)

    /**
     * Blocking call that returns rows in no fixed order.
     */
    @Query("SELECT * FROM option_source_item WHERE related_option_id=:optionSourceId")
    fun selectAll(optionSourceId: Long): List<OptionSourceItemEntity>

    @Query("DELETE FROM option_source_item")
    fun removeAll()

}
