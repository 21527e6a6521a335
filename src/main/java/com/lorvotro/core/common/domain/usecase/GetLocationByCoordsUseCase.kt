/*
 * Passes latitude and longitude straight to LocationRepository.getLocationByCoords, returning its
 * Flow of nullable FileInfo unchanged.
 */
package com.lorvotro.core.common.domain.usecase

import com.lorvotro.core.common.domain.repository.LocationRepository
import javax.inject.Inject

class GetLocationByCoordsUseCase @Inject constructor(
    val repository: LocationRepository
) {
    operator fun invoke(lat: Double, longitude: Double) = repository.getLocationByCoords(lat, longitude)
}
