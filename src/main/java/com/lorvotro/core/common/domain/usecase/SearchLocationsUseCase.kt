/*
 * Turns one SearchLocationsParams into a LocationRepository.searchLocations call and returns its
 * FileInfo list Flow.
 */
package com.lorvotro.core.common.domain.usecase

import app.search.SearchLocationsParams
import com.lorvotro.core.common.domain.repository.LocationRepository
import javax.inject.Inject

class SearchLocationsUseCase @Inject constructor(
    val locationRepository: LocationRepository
) {
    /**
     * Positional order matters, because the three level Ints would still compile if swapped.
     */
    operator fun invoke(params: SearchLocationsParams) = locationRepository.searchLocations(
        params.searchText, params.parentId, params.parentLevel, params.startLevel, params.endLevel
    )
}
