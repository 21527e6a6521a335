/*
 * Returns LocationRepository's province-list Flow; callers pass Unit, which carries no value to
 * the repository.
 */
package com.lorvotro.core.common.domain.usecase

import com.lorvotro.core.common.domain.repository.LocationRepository
import javax.inject.Inject

class GetProvincesUseCase @Inject constructor(val locationRepository: LocationRepository) {
    operator fun invoke(param: Unit) = locationRepository.getProvinces()
}
