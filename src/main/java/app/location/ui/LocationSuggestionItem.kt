/*
 * Wraps a location suggestion as an adapter item tagged LOCATION_SUGGESTION.
 */
package app.location.ui

import com.lorvotro.domain.entity.LocationSuggestionObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class LocationSuggestionItem(
    val suggestion: LocationSuggestionObject
) : AdapterItem {

    /**
     * Receivers branch on this tag to handle the suggestion.
     */
    override fun getType(): ActionType {
        return ActionType.LOCATION_SUGGESTION
    }
}
