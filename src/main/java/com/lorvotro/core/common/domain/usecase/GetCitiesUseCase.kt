/*
 * Forwards a province id to LocationRepository.getCities and returns its Flow of cities unchanged.
 */
package com.lorvotro.core.common.domain.usecase

import com.lorvotro.core.common.domain.repository.LocationRepository
import javax.inject.Inject

class GetCitiesUseCase @Inject constructor(val locationRepository: LocationRepository) {
    operator fun invoke(provinceId: Long) = locationRepository.getCities(provinceId)
}
