/*
 * Room access to attribute options, whose link to attributes is stored in
 * attribute_option_relation. Options are looked up by id, or gathered for one attribute through
 * that relation table.
 */
package com.lorvotro.data.entity.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.lorvotro.data.entity.model.local.AttributeOptionEntity

import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface AttributeOptionDao {

    @Query("SELECT * FROM attribute_option")
    fun selectAll(): Flowable<List<AttributeOptionEntity>>

    /**
     * Options without a relation row for the attribute are left out. A null attributeId matches
     * nothing and yields an empty list.
     */
    @Query("SELECT attribute_option.* FROM attribute_option INNER JOIN attribute_option_relation ON attribute_option.id=attribute_option_relation.attribute_option_id WHERE attribute_option_relation.attribute_id=:attributeId")
    fun select(attributeId: Long?): List<AttributeOptionEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(attributeOptions: List<AttributeOptionEntity>)

    @Query("DELETE FROM attribute_option")
    fun removeAll()

    /**
     * The Single fails when no row has this id, while the Sync variant below returns null instead.
     */
    @Query("SELECT * FROM attribute_option WHERE id=:id")
    fun getAttributeOption(id: Long): Single<AttributeOptionEntity>

    @Query("SELECT * FROM attribute_option WHERE id=:id")
    fun getAttributeOptionSync(id: Long?): AttributeOptionEntity?
}
