/*
 * Holds an injected UserRepository as a public property and defines no operations.
 */
package com.lorvotro.core.common.domain.usecase

import com.lorvotro.core.common.domain.repository.UserRepository
import javax.inject.Inject

class GetUserUseCase @Inject constructor(
    val repository: UserRepository
)
