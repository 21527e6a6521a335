/*
 * Room queries over attribute rows. Most of them join through category_attribute_relation, so a
 * category id yields only the attributes linked to that category and flagged for one screen
 * (filter, post ad, send resume or detail), sorted by index. Inserts replace rows by key, and
 * removeAll clears the table.
 */
package com.lorvotro.data.entity.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.lorvotro.data.entity.model.local.AttributeEntity

import io.reactivex.Flowable

@Dao
interface AttributeDao {

    @Query("SELECT * FROM attribute")
    fun selectAll(): Flowable<List<AttributeEntity>>

    /**
     * Blocking call that returns null when no row has this id. A null id also gives null, because
     * SQL equality with NULL never matches.
     */
    @Query("SELECT * FROM attribute WHERE id=:id")
    fun select(id: Long?): AttributeEntity?

    @Query("SELECT attribute.* FROM attribute INNER JOIN category_attribute_relation ON attribute.id=category_attribute_relation.attribute_id WHERE category_attribute_relation.category_id=:categoryId AND attribute.view_place_filter=1 ORDER BY `index` ASC")
    fun selectAllForFilter(categoryId: Long?): List<AttributeEntity>

    /**
     * Unlike the other lookups, this one is not scoped to a category. If several filter attributes
     * share the query key, Room returns the first row SQLite yields.
     */
    @Query("SELECT * FROM attribute WHERE query_key=:queryKey AND attribute.view_place_filter=1")
    fun selectForQueryParser(queryKey: String): AttributeEntity?

    @Query("SELECT attribute.* FROM attribute INNER JOIN category_attribute_relation ON attribute.id=category_attribute_relation.attribute_id WHERE category_attribute_relation.category_id=:categoryId AND attribute.view_place_post_ad=1 ORDER BY `index` ASC")
    fun selectAllForPostAd(categoryId: Long?): List<AttributeEntity>

    @Query("SELECT attribute.* FROM attribute INNER JOIN category_attribute_relation ON attribute.id=category_attribute_relation.attribute_id WHERE category_attribute_relation.category_id=:categoryId AND attribute.view_place_send_resume=1 ORDER BY `index` ASC")
    fun selectAllForSendResume(categoryId: Long?): List<AttributeEntity>

    /**
     * Requires a concrete category id. The overload below drops the category join and returns
     * every detail-flagged attribute.
     */
    @Query("SELECT attribute.* FROM attribute INNER JOIN category_attribute_relation ON attribute.id=category_attribute_relation.attribute_id WHERE category_attribute_relation.category_id=:categoryId AND attribute.view_place_detail=1 ORDER BY `index` ASC")
    fun selectAllForDetail(categoryId: Long): List<AttributeEntity>

    @Query("SELECT * FROM attribute WHERE attribute.view_place_detail=1 ORDER BY `index` ASC")
    fun selectAllForDetail(): List<AttributeEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(attributes: List<AttributeEntity>)

    @Query("DELETE FROM attribute")
    fun removeAll()

}
