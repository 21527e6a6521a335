/*
 * Room access to attribute options: lookups by id, all options as rx or coroutine streams, and the
 * options linked to an attribute through attribute_option_relation. A batch form groups those per
 * attribute inside one transaction, and refresh swaps the table contents atomically.
 */
package com.lorvotro.core.common.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.lorvotro.core.common.data.db.entity.AttributeOptionEntity

import io.reactivex.Flowable
import io.reactivex.Single

import kotlinx.coroutines.flow.Flow

@Dao
interface AttributeOptionDao {

    @Query("SELECT * FROM attribute_option WHERE id=:id")
    fun getAttributeOption(id: Long): Single<AttributeOptionEntity>

    /**
     * A null id matches no row, so the result is null.
     */
    @Query("SELECT * FROM attribute_option WHERE id=:id")
    fun getAttributeOptionSync(id: Long?): AttributeOptionEntity?

    @Deprecated(message = "usage of rxJava is deprecated and will be removed later on. Please use the flow version of this method")
    @Query("SELECT * FROM attribute_option")
    fun selectAll(): Flowable<List<AttributeOptionEntity>>

    @Query("SELECT * FROM attribute_option")
    fun selectAllFlow(): Flow<List<AttributeOptionEntity>>

    @Query(
        value = "SELECT attribute_option.* FROM attribute_option " +
                "INNER JOIN attribute_option_relation ON attribute_option.id=attribute_option_relation.attribute_option_id " +
                "WHERE attribute_option_relation.attribute_id=:attributeId"
    )
    fun select(attributeId: Long?): List<AttributeOptionEntity>

    /**
     * Each id runs its own select inside one transaction, so all lists come from one consistent
     * snapshot. associateWith keeps input order, folds duplicate ids into one key and maps an id
     * with no options to an empty list: for example, [5, 7, 5] yields keys 5 and 7.
     */
    @Transaction
    fun getOptionsForAttributes(attributeIds: List<Long>): Map<Long, List<AttributeOptionEntity>> {
        // Returning early avoids opening a transaction when there is nothing to look up.
        if (attributeIds.isEmpty()) return emptyMap()

        val selectedOptions = attributeIds.associateWith { attributeId ->
            select(attributeId)
        }

        return selectedOptions
    }

    @Query("DELETE FROM attribute_option")
    fun removeAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(attributeOptions: List<AttributeOptionEntity>)

    @Transaction
    fun refresh(attributeOptions: List<AttributeOptionEntity>) {
        removeAll()
        insert(attributeOptions)
    }
}
