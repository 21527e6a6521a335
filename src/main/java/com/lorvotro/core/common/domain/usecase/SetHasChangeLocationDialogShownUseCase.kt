/*
 * Holds an injected LocationRepository as a public property and declares no invoke operator.
 */
package com.lorvotro.core.common.domain.usecase

import com.lorvotro.core.common.domain.repository.LocationRepository
import javax.inject.Inject

class SetHasChangeLocationDialogShownUseCase @Inject constructor(
    val locationRepository: LocationRepository
)
