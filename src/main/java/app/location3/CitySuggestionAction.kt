package app.location3

import com.lorvotro.domain.entity.LocationSuggestionObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

/**
 * Reports a location suggestion and its selected state.
 */
class CitySuggestionAction(
    val data: LocationSuggestionObject,
    val selected: Boolean
) : AdapterItem {

    override fun getType(): ActionType =
        ActionType.ADD_CITY_SUGGESTION
}
