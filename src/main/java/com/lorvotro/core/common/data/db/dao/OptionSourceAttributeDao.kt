/*
 * Room DAO for option_source_attributes rows, looked up by attribute_id. refresh clears the table
 * and inserts the new list in one transaction. Lookups come as a one-shot Single for one id or as
 * an observable Flow for several ids.
 */
package com.lorvotro.core.common.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.lorvotro.core.common.data.db.entity.OptionSourceAttributeEntity
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

@Dao
interface OptionSourceAttributeDao {

    @Transaction
    fun refresh(ads: List<OptionSourceAttributeEntity>) {
        removeAll()
        insert(ads)
    }

    @Query("SELECT * FROM option_source_attributes WHERE option_source_attributes.attribute_id = :id")
    fun selectAttributes(id: Long): Single<List<OptionSourceAttributeEntity>>

    @Query("SELECT * FROM option_source_attributes WHERE option_source_attributes.attribute_id in (:ids)")
    fun selectAttributes(ids: List<Long>): Flow<List<OptionSourceAttributeEntity>>

    /**
     * IGNORE keeps the first of any entities sharing a key; right after removeAll in refresh, only
     * duplicates within the list itself can conflict.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(ads: List<OptionSourceAttributeEntity>)

    @Query("DELETE FROM option_source_attributes")
    fun removeAll()

}
