/*
 * Holds an injected CategoryRepository as a public property and defines no operations.
 */
package com.lorvotro.core.common.domain.usecase

import com.lorvotro.core.common.domain.repository.CategoryRepository
import javax.inject.Inject

class GetCategoryWithAllParentsUseCase @Inject constructor(
    val repository: CategoryRepository
)
