/*
 * Marks the location request as shown through LocationRepository, returning whatever
 * setLocationRequestShown returns, with no Flow.
 */
package com.lorvotro.core.common.domain.usecase

import com.lorvotro.core.common.domain.repository.LocationRepository
import javax.inject.Inject

class SetLocationRequestShownUseCase @Inject constructor(
    val locationRepository: LocationRepository
) {
    operator fun invoke() = locationRepository.setLocationRequestShown()
}
