/*
 * Stores the virtual attributes, reads them per attribute as a Single, and wipes the table as a
 * whole.
 */
package com.lorvotro.data.entity.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorvotro.data.entity.model.local.VirtualAttributeEntity
import io.reactivex.Single

@Dao
interface VirtualAttributeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(virtualAttributes: List<VirtualAttributeEntity>)

    /**
     * Yields an empty list when the attribute has no virtual attributes.
     */
    @Query("SELECT * FROM virtual_attribute WHERE attribute_id = :attributeId")
    fun selectAll(attributeId: Long): Single<List<VirtualAttributeEntity>>

    @Query("DELETE FROM virtual_attribute")
    fun removeAll()
}
