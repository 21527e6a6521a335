/*
 * Holds an injected ConfigRepository as a public property and defines no operations.
 */
package com.lorvotro.core.common.domain.usecase

import com.lorvotro.core.common.domain.repository.ConfigRepository
import javax.inject.Inject

class GetNewPostListingEnabledUseCase @Inject constructor(
    val repository: ConfigRepository,
)
