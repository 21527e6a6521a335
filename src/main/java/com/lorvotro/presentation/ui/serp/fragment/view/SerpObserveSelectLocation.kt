/*
 * Applies an emitted location to the fragment only when its current filter has no cities and no
 * regions.
 */
package com.lorvotro.presentation.ui.serp.fragment.view

import com.lorvotro.domain.entity.LocationObject

class SerpObserveSelectLocation(private val receiver: SerpFragment) : (LocationObject) -> Unit {
    override fun invoke(it: LocationObject) {
        // A null filter object also passes this check, because both safe calls then yield null.
        if (receiver.currentFilterObject()?.cities == null && receiver.currentFilterObject()?.regions == null) {
            receiver.selectLocation(
                it.province?.id,
                it.cities.filterNotNull(),
                it.district?.id,
                it.regions.orEmpty()
            )
        }
    }
}
