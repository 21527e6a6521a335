/*
 * Holds an injected LocationRepository as a public property and defines no operations.
 */
package com.lorvotro.core.common.domain.usecase

import com.lorvotro.core.common.domain.repository.LocationRepository
import javax.inject.Inject

class GetLocationByIdUseCase @Inject constructor(
    val repository: LocationRepository
)
