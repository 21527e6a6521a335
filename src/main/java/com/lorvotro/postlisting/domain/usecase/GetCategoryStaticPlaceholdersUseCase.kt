/*
 * Unlike its siblings, it holds a CategoryRepository, injected and exposed as a public property.
 */
package com.lorvotro.postlisting.domain.usecase

import com.lorvotro.core.common.domain.repository.CategoryRepository
import javax.inject.Inject

class GetCategoryStaticPlaceholdersUseCase @Inject constructor(
    val repository: CategoryRepository
)
