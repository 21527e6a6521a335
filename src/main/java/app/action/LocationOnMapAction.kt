package app.action

import com.lorvotro.domain.entity.addetails.LocationOnMapObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

/**
 * A tap on a listing's map row; location is null when the listing has none.
 */
class LocationOnMapAction(val location: LocationOnMapObject?) : AdapterItem {
    override fun getType(): ActionType = ActionType.LOCATION_ON_MAP
}
