/*
 * Room DAO for category_sort_option_relation, the link rows that SortOptionDao.selectForCategory
 * joins on; refresh deletes them all and inserts the new list in one transaction.
 */
package com.lorvotro.core.common.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.lorvotro.core.common.data.db.entity.SortOptionRelationEntity

@Dao
interface SortOptionRelationDao {

    @Transaction
    fun refresh(sortOptionRelations: List<SortOptionRelationEntity>) {
        removeAll()
        insert(sortOptionRelations)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(sortOptionRelations: List<SortOptionRelationEntity>)

    @Query("DELETE FROM category_sort_option_relation")
    fun removeAll()

}
