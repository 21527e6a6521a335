/*
 * Wraps the same kind of suggestion as LocationSuggestionItem but under its own action type.
 */
package app.location.ui

import com.lorvotro.domain.entity.LocationSuggestionObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class SelectCityLocationItem(
    val suggestion: LocationSuggestionObject
) : AdapterItem {

    /**
     * The distinct tag lets receivers treat a city pick apart from a plain suggestion.
     */
    override fun getType(): ActionType {
        return ActionType.SELECT_CITY_LOCATION_SUGGESTION
    }
}
