/*
 * Fetches one City by id synchronously through LocationRepository, returning its nullable result
 * without a Flow.
 */
package com.lorvotro.core.common.domain.usecase

import com.lorvotro.core.common.domain.repository.LocationRepository
import javax.inject.Inject

class GetCityUseCase @Inject constructor(
    val repository: LocationRepository
) {
    operator fun invoke(cityId: Long) = repository.getCity(cityId)
}
