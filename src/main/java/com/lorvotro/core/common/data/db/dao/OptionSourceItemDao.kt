/*
 * Room DAO for option_source_item rows, replaced wholesale by refresh in one transaction and read
 * with a blocking call by related_option_id.
 */
package com.lorvotro.core.common.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.lorvotro.core.common.data.db.entity.OptionSourceItemEntity

@Dao
interface OptionSourceItemDao {

    @Transaction
    fun refresh(optionItems: List<OptionSourceItemEntity>) {
        removeAll()
        insert(optionItems)
    }

    /**
     * REPLACE lets a later entity in the list overwrite an earlier one with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(optionItems: List<OptionSourceItemEntity>)

    @Query("SELECT * FROM option_source_item WHERE related_option_id = :optionSourceId")
    fun selectAll(optionSourceId: Long): List<OptionSourceItemEntity>

    @Query("DELETE FROM option_source_item")
    fun removeAll()

}
