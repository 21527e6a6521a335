/*
 * Room DAO linking top filters to attributes; filterAttributes joins the relation rows to the
 * attribute table to return the attributes of one top filter.
 */
package com.lorvotro.core.common.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorvotro.core.common.data.db.entity.AttributeEntity
import com.lorvotro.core.common.data.db.entity.TopFilterAttributeRelationEntity

@Dao
interface TopFilterAttributeRelationDao {

    /**
     * The inner join drops relation rows whose attribute_id has no matching attribute row.
     */
    @Query("SELECT attribute.* FROM top_filter_attribute_relation INNER JOIN attribute ON top_filter_attribute_relation.attribute_id=attribute.id WHERE top_filter_attribute_relation.top_filter_id=:topFilterId")
    fun filterAttributes(topFilterId: Long): List<AttributeEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(topFilterAttributes: List<TopFilterAttributeRelationEntity>)

    @Query("DELETE FROM top_filter_attribute_relation")
    fun removeAll()

}
