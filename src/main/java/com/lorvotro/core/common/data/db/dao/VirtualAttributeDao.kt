/*
 * Room DAO for virtual_attribute rows keyed by attribute_id; refresh deletes every row and inserts
 * the new list inside one transaction.
 */
package com.lorvotro.core.common.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.lorvotro.core.common.data.db.entity.VirtualAttributeEntity
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

@Dao
interface VirtualAttributeDao {

    @Transaction
    fun refresh(virtualAttributes: List<VirtualAttributeEntity>) {
        removeAll()
        insert(virtualAttributes)
    }

    /**
     * The Single emits an empty list, not an error, when the attribute has no rows; the list
     * overload instead keeps emitting as the table changes.
     */
    @Query("SELECT * FROM virtual_attribute WHERE attribute_id = :attributeId")
    fun selectAll(attributeId: Long): Single<List<VirtualAttributeEntity>>

    @Query("SELECT * FROM virtual_attribute WHERE attribute_id in (:attributeIds)")
    fun selectAll(attributeIds: List<Long>): Flow<List<VirtualAttributeEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(virtualAttributes: List<VirtualAttributeEntity>)

    @Query("DELETE FROM virtual_attribute")
    fun removeAll()

}
