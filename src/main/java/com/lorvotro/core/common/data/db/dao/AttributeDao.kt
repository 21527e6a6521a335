/*
 * Reads and writes the attribute table through Room, mostly as blocking calls. Attributes for one
 * screen are picked by joining category_attribute_relation on a category id, filtering one
 * view_place_* flag and sorting by the index column. refresh replaces the whole table in one
 * transaction, while updateBundledFormColumns patches only the form columns of rows that already
 * exist. Observers of selectAll or selectAllFlow get a new list after each committed change to the
 * table.
 */
package com.lorvotro.core.common.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.lorvotro.core.common.data.db.entity.AttributeEntity

import io.reactivex.Flowable

import kotlinx.coroutines.flow.Flow

@Dao
interface AttributeDao {

    @Query("SELECT * FROM attribute")
    fun selectAllSync(): List<AttributeEntity>

    @Deprecated(message = "usage of rxJava is deprecated and will be removed later on. Please use the flow version of this method")
    @Query("SELECT * FROM attribute")
    fun selectAll(): Flowable<List<AttributeEntity>>

    @Query("SELECT * FROM attribute")
    fun selectAllFlow(): Flow<List<AttributeEntity>>

    /**
     * An empty ids list gives an empty result, and ids with no row are simply absent.
     */
    @Query("SELECT * FROM attribute WHERE id in (:ids)")
    fun select(ids: List<Long>): List<AttributeEntity>

    @Query("DELETE FROM attribute")
    fun removeAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(attributes: List<AttributeEntity>)

    @Query("SELECT * FROM attribute WHERE attribute.view_place_detail=1 ORDER BY `index` ASC")
    fun selectAllForDetail(): List<AttributeEntity>

    @Query(
        value = "SELECT attribute.* FROM attribute " +
                "INNER JOIN category_attribute_relation ON attribute.id=category_attribute_relation.attribute_id " +
                "WHERE category_attribute_relation.category_id=:categoryId " +
                "AND attribute.view_place_detail=1 " +
                "ORDER BY `index` ASC"
    )
    /**
     * Unlike the overload above, only attributes linked to this category through
     * category_attribute_relation qualify; there is no DISTINCT, so a duplicated link row would
     * return the attribute twice.
     */
    fun selectAllForDetail(categoryId: Long): List<AttributeEntity>

    @Query(
        value = "SELECT attribute.* FROM attribute " +
                "INNER JOIN category_attribute_relation ON attribute.id=category_attribute_relation.attribute_id " +
                "WHERE category_attribute_relation.category_id=:categoryId " +
                "AND attribute.view_place_filter=1 " +
                "ORDER BY `index` ASC"
    )
    /**
     * A null categoryId binds as SQL NULL, and = NULL is never true, so the result is then empty.
     */
    fun selectAllForFilter(categoryId: Long?): List<AttributeEntity>

    @Query(
        value = "SELECT attribute.* FROM attribute " +
                "INNER JOIN category_attribute_relation ON attribute.id=category_attribute_relation.attribute_id " +
                "WHERE category_attribute_relation.category_id=:categoryId " +
                "AND attribute.view_place_post_ad=1 " +
                "ORDER BY `index` ASC"
    )
    fun selectAllForPostAd(categoryId: Long?): List<AttributeEntity>

    @Query(
        value = "SELECT attribute.* FROM attribute " +
                "INNER JOIN category_attribute_relation ON attribute.id=category_attribute_relation.attribute_id " +
                "WHERE category_attribute_relation.category_id=:categoryId " +
                "AND attribute.view_place_send_resume=1 " +
                "ORDER BY `index` ASC"
    )
    fun selectAllForSendResume(categoryId: Long?): List<AttributeEntity>

    /**
     * Delete and insert run in one transaction, so a failed insert rolls back the delete and
     * observers never see an empty table between the steps.
     */
    @Transaction
    fun refresh(attributes: List<AttributeEntity>) {
        removeAll()
        insert(attributes)
    }

    /**
     * Returns null when no filterable attribute has this key; if several match, Room returns the
     * first row read.
     */
    @Query("SELECT * FROM attribute WHERE query_key=:queryKey AND attribute.view_place_filter=1")
    fun selectForQueryParser(queryKey: String): AttributeEntity?

    @Query(
        """
        UPDATE attribute SET
            form_group_id = :formGroupId,
            form_group_order = :formGroupOrder,
            validations = :validations,
            place_holder = :placeHolder,
            style = :style
        WHERE id = :id
        """
    )
    /**
     * Touches only the five listed columns; an id with no row updates nothing and raises no error.
     */
    fun updateBundledFormColumns(
        id: Long,
        formGroupId: Long,
        formGroupOrder: Int,
        validations: String,
        placeHolder: String,
        style: String
    )

    /**
     * The transaction commits every row together, so an exception midway also rolls back the
     * earlier updates.
     */
    @Transaction
    fun updateBundledFormColumns(attributes: List<AttributeEntity>) {
        attributes.forEach { attr ->
            updateBundledFormColumns(
                id = attr.id,
                formGroupId = attr.formGroupId,
                formGroupOrder = attr.formGroupOrder,
                validations = attr.validations,
                placeHolder = attr.placeHolder,
                style = attr.style
            )
        }
    }
}
