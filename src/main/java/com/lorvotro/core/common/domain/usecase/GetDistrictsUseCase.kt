/*
 * Forwards a city id to LocationRepository.getDistricts and returns the resulting Flow of
 * districts directly.
 */
package com.lorvotro.core.common.domain.usecase

import com.lorvotro.core.common.domain.repository.LocationRepository
import javax.inject.Inject

class GetDistrictsUseCase @Inject constructor(val locationRepository: LocationRepository) {
    operator fun invoke(cityId: Long) = locationRepository.getDistricts(cityId)
}
