/*
 * When a neighborhood filter is requested, navigates from the results fragment to district
 * selection with a location built from the pair's province, its first city and the chosen district
 * ids.
 */
package com.lorvotro.presentation.ui.serp.fragment.view

import com.lorvotro.domain.entity.LocationObject
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import kotlin.Pair

class NeighborhoodFilterObserver(
    private val receiver: SerpFragment
) : (Pair<LocationObject, List<Long>>) -> Unit {
    override fun invoke(param: Pair<LocationObject, List<Long>>) {
        // getOrNull(0) gives a null city when the location has no cities. The list of ids becomes
        // a LongArray, and an empty list gives an empty array.
        receiver.navigateIfCurrent(
            ActionSerpFragmentToDistrictSelectFragment(
                com.lorvotro.domain.entity.location.LocationObject(
                    104,
                    param.first.province,
                    param.first.cities.getOrNull(0),
                    param.second.toLongArray(),
                    1009
                )
            ), receiver.containerId
        )
    }
}
