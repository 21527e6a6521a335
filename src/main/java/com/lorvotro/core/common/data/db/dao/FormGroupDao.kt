/*
 * Room DAO for the form_group table, which refresh replaces wholesale by deleting every row and
 * inserting the new list in one transaction. The same query is offered as an observable Flow and
 * as a blocking list read.
 */
package com.lorvotro.core.common.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.lorvotro.core.common.data.db.entity.FormGroupEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface FormGroupDao {

    @Transaction
    fun refresh(formGroups: List<FormGroupEntity>) {
        removeAll()
        insert(formGroups)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(formGroups: List<FormGroupEntity>)

    @Query("SELECT * FROM form_group")
    fun select(): Flow<List<FormGroupEntity>>

    @Query("SELECT * FROM form_group")
    fun selectAllSync(): List<FormGroupEntity>

    @Query("DELETE FROM form_group")
    fun removeAll()

}
