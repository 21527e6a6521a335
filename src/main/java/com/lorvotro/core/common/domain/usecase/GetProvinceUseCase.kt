/*
 * Returns one Province by id synchronously from LocationRepository, nullable and not wrapped in a
 * Flow.
 */
package com.lorvotro.core.common.domain.usecase

import com.lorvotro.core.common.domain.repository.LocationRepository
import javax.inject.Inject

class GetProvinceUseCase @Inject constructor(
    val repository: LocationRepository
) {
    operator fun invoke(provinceId: Long) = repository.getProvince(provinceId)
}
