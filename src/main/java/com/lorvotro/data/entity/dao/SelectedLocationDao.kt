/*
 * Keeps the selected location in one table, one row per location_type. deleteAndInsert keeps the
 * GPS and PROVINCE rows consistent inside a single transaction, using selectByTypeSync and
 * removeAll to do so.
 */
package com.lorvotro.data.entity.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.lorvotro.data.entity.model.local.SelectedLocationEntity
import io.reactivex.Flowable

@Dao
interface SelectedLocationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(location: SelectedLocationEntity)

    /**
     * LIMIT 1 makes the emitted list either empty or a single row for that type.
     */
    @Query("SELECT * FROM selected_location where location_type=:type LIMIT 1")
    fun select(type: Int?): Flowable<List<SelectedLocationEntity>>

    @Query("SELECT * FROM selected_location where location_type=:type LIMIT 1")
    fun selectByTypeSync(type: Int?): SelectedLocationEntity?

    @Query("DELETE FROM selected_location where location_type=:type")
    fun removeAll(type: Int?): Int

    /**
     * Runs as one Room transaction, so readers never see a state where the rows are removed but
     * not yet re-inserted.
     */
    @Transaction
    fun deleteAndInsert(
        location: SelectedLocationEntity,
        type: Int?,
        isCancelled: Boolean = false
    ) {
        // The incoming subLocationId is read before any branch, so the GPS branch can copy it onto
        // the PROVINCE row it writes.
        val subLocationId = location.subLocationId
        when {
            // On cancel with an existing GPS row, rows of the given type are dropped, and the
            // location is stored carrying that GPS row's subLocationId. With no GPS row, both the
            // GPS and the PROVINCE rows are wiped before the location is stored unchanged.
            isCancelled -> {
                val oldLocation = selectByTypeSync(LOCATION_TYPE_GPS)
                if (oldLocation != null) {
                    removeAll(type)
                    insert(location.copy(subLocationId = oldLocation.subLocationId))
                } else {
                    removeAll(LOCATION_TYPE_GPS)
                    removeAll(LOCATION_TYPE_PROVINCE)
                    insert(location)
                }
            }
            // If a GPS row exists, it is rewritten from this location but keeps its old
            // subLocationId, and a PROVINCE copy is also stored. Otherwise the location is
            // inserted as passed.
            type == LOCATION_TYPE_PROVINCE -> {
                val oldLocation = selectByTypeSync(LOCATION_TYPE_GPS)
                if (oldLocation != null) {
                    removeAll(LOCATION_TYPE_GPS)
                    insert(location.copy(type = LOCATION_TYPE_GPS, subLocationId = oldLocation.subLocationId))
                    insert(location.copy(type = LOCATION_TYPE_PROVINCE))
                } else
                    insert(location)
            }
            // GPS rows are cleared and any PROVINCE row is dropped. A PROVINCE copy of the
            // location is then written, and the final insert below adds the location itself.
            type == LOCATION_TYPE_GPS -> {
                removeAll(type)
                val oldLocation = selectByTypeSync(LOCATION_TYPE_PROVINCE)
                if (oldLocation != null)
                    removeAll(LOCATION_TYPE_PROVINCE)

                insert(
                    location.copy(
                        type = LOCATION_TYPE_PROVINCE,
                        subLocationId = subLocationId
                    )
                )
            }
        }
        // Every type except PROVINCE, cancel excluded, ends by inserting location as given; with
        // REPLACE this overwrites any row above sharing its primary key.
        if (!isCancelled && type != LOCATION_TYPE_PROVINCE)
            insert(location)
    }
}
