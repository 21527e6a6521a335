package app.location3

import com.lorvotro.domain.entity.CityObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

/**
 * Reports a city and whether it is now selected.
 */
class CitySelectionAction(
    val data: CityObject,
    val selected: Boolean
) : AdapterItem {

    override fun getType(): ActionType =
        ActionType.CITY_SELECTION
}
