package app.location3

import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

/**
 * Adapter item holding a list of cities and optional extra items.
 */
class CityListAction(
    val cities: List<DomainObject>,
    val extra: List<DomainObject>?
) : AdapterItem {

    override fun getType(): ActionType =
        ActionType.CITY
}
