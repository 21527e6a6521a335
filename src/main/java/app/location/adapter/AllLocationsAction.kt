/*
 * Wraps a tapped AllLocationsObject as an adapter item of type ALL_LOCATIONS, which
 * AllLocationsViewHolder emits on clickSubject.
 */
package app.location.adapter

import com.lorvotro.domain.entity.AllLocationsObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

data class AllLocationsAction(val data: AllLocationsObject): AdapterItem {
    override fun getType(): ActionType =
        ActionType.ALL_LOCATIONS
}
