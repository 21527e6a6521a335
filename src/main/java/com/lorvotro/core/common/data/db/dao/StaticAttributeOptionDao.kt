/*
 * Room DAO for static_attribute_option rows, replaced wholesale by refresh and read per attribute,
 * in full, or by id. getOptionsForAttributes runs one select per attribute id inside a transaction
 * and gathers the results into a map.
 */
package com.lorvotro.core.common.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.lorvotro.core.common.data.db.entity.StaticAttributeOptionEntity
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

@Dao
interface StaticAttributeOptionDao {

    @Transaction
    fun refresh(attributeOptions: List<StaticAttributeOptionEntity>) {
        removeAll()
        insert(attributeOptions)
    }

    /**
     * Leaves out attributes with no options, so a missing key means no options; a repeated id is
     * queried again and writes the same entry. For example, ids [1, 2] where only 1 has options
     * give a map with the single key 1.
     */
    @Transaction
    fun getOptionsForAttributes(attributeIds: List<Long>): Map<Long, List<StaticAttributeOptionEntity>> {
        val attrOptionMap = mutableMapOf<Long, List<StaticAttributeOptionEntity>>()
        attributeIds.forEach {
            val strAttrOptions = select(it)
            if (strAttrOptions.isNotEmpty()) {
                attrOptionMap[it] = strAttrOptions
            }
        }
        return attrOptionMap
    }

    /**
     * The inner join drops options whose attribute_id has no static_attribute row, and a null
     * attributeId matches nothing.
     */
    @Query("SELECT static_attribute_option.* FROM static_attribute_option INNER JOIN static_attribute ON static_attribute_option.attribute_id=static_attribute.id WHERE static_attribute_option.attribute_id=:attributeId")
    fun select(attributeId: Long?): List<StaticAttributeOptionEntity>

    @Query("SELECT * FROM static_attribute_option")
    fun selectAllSync(): List<StaticAttributeOptionEntity>

    @Query("SELECT * FROM static_attribute_option")
    fun selectAll(): Flow<List<StaticAttributeOptionEntity>>

    /**
     * The Single fails with an error when no row matches, unlike getAttributeOptionSync, which
     * returns null.
     */
    @Query("SELECT * FROM static_attribute_option WHERE id=:id")
    fun getAttributeOption(id: Long): Single<StaticAttributeOptionEntity>

    @Query("SELECT * FROM static_attribute_option WHERE id=:id")
    fun getAttributeOptionSync(id: Long?): StaticAttributeOptionEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(attributeOptions: List<StaticAttributeOptionEntity>)

    @Query("DELETE FROM static_attribute_option")
    fun removeAll()

}
