/*
 * Stores the links between top filters and attributes, and resolves a top filter's attributes by
 * joining those links to the attribute table. Links can be bulk-inserted with replacement or wiped
 * as a whole.
 */
package com.lorvotro.data.entity.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorvotro.data.entity.model.local.AttributeEntity
import com.lorvotro.data.entity.model.local.TopFilterAttributeRelationEntity

@Dao
interface TopFilterAttributeRelationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(topFilterAttributes: List<TopFilterAttributeRelationEntity>)

    /**
     * Only attributes that have a matching row in the attribute table are returned; links to
     * missing attributes drop out of the join.
     */
    @Query("SELECT attribute.* FROM top_filter_attribute_relation " +
            "INNER JOIN attribute " +
            "ON top_filter_attribute_relation.attribute_id=attribute.id " +
            "WHERE top_filter_attribute_relation.top_filter_id=:topFilterId")
    /**
     * This is a plain blocking return, so the query runs on the calling thread.
     */
    fun filterAttributes(topFilterId: Long): List<AttributeEntity>

    @Query("DELETE FROM top_filter_attribute_relation")
    fun removeAll()
}
