/*
 * Saves one selected location through the owner's SelectedLocationDao, using the entity's own
 * locationType and the caller's replace flag. call returns nothing, so the wrapping Completable
 * just completes.
 */
package com.lorvotro.data.datasource.location

import com.lorvotro.core.common.data.db.entity.SelectedLocationEntity
import java.util.concurrent.Callable

class SaveSelectedLocationCallable(
    val selectedLocationEntity: SelectedLocationEntity,
    val owner: LocationDataSourceImpl,
    val replace: Boolean
) : Callable<Any?> {

    override fun call() {
        owner.selectedLocationDao.deleteAndInsert(
            selectedLocationEntity,
            selectedLocationEntity.locationType,
            replace
        )
    }
}
