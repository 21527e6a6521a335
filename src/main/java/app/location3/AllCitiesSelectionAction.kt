package app.location3

import com.lorvotro.domain.entity.AllLocationsObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

/**
 * Reports a whole-list entry and its selected state.
 */
class AllCitiesSelectionAction(
    val data: AllLocationsObject,
    val selected: Boolean
) : AdapterItem {

    override fun getType(): ActionType =
        ActionType.ALL_CITY_SELECTION
}
