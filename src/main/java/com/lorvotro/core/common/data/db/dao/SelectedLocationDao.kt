/*
 * Room DAO for selected locations stored per location_type. deleteAndInsert clears the stored rows
 * of one type and then optionally inserts the new location, all in a single transaction.
 */
package com.lorvotro.core.common.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.lorvotro.core.common.data.db.entity.SelectedLocationEntity
import io.reactivex.Flowable

@Dao
interface SelectedLocationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(location: SelectedLocationEntity)

    // A cancelled selection only clears the stored location of that type
    @Transaction
    fun deleteAndInsert(location: SelectedLocationEntity, type: Int?, isCancelled: Boolean) {
        // Deletes by the type argument, not by the entity's own type, so the two must agree or
        // rows of another type stay behind.
        removeAll(type)
        if (!isCancelled)
            insert(location)
    }

    /**
     * A null type compares as = NULL and matches no row, here and in removeAll.
     */
    @Query("SELECT * FROM selected_location where location_type=:type LIMIT 1")
    fun select(type: Int?): Flowable<List<SelectedLocationEntity>>

    @Query("SELECT * FROM selected_location where location_type=:type LIMIT 1")
    fun selectByTypeSync(type: Int?): SelectedLocationEntity?

    @Query("DELETE FROM selected_location where location_type=:type")
    fun removeAll(type: Int?): Int
}
