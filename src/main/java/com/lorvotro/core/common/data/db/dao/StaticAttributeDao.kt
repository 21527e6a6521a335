/*
 * Room DAO for static_attribute rows, replaced wholesale by refresh in one transaction.
 */
package com.lorvotro.core.common.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.lorvotro.core.common.data.db.entity.StaticAttributeEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface StaticAttributeDao {

    @Transaction
    fun refresh(attributes: List<StaticAttributeEntity>) {
        removeAll()
        insert(attributes)
    }

    /**
     * The Flow emits the whole table again after every change to it, such as a refresh.
     */
    @Query("SELECT * FROM static_attribute")
    fun selectAll(): Flow<List<StaticAttributeEntity>>

    @Query("SELECT * FROM static_attribute")
    fun selectAllSync(): List<StaticAttributeEntity>

    /**
     * Blocking read of the rows whose id is in the list; ids with no row are skipped, and the
     * result follows no set order.
     */
    @Query("SELECT * FROM static_attribute WHERE id in (:ids)")
    fun select(ids: List<Long>): List<StaticAttributeEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(attributes: List<StaticAttributeEntity>)

    @Query("DELETE FROM static_attribute")
    fun removeAll()

}
