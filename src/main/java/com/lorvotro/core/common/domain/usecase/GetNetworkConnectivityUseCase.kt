/*
 * Holds an injected SystemInfoRepository as a public property and defines no operations.
 */
package com.lorvotro.core.common.domain.usecase

import com.lorvotro.core.common.domain.repository.SystemInfoRepository
import javax.inject.Inject

class GetNetworkConnectivityUseCase @Inject constructor(
    val repository: SystemInfoRepository
)
