/*
 * Declares a single Boolean Flow, inNetworkAvailable, as the repository's only member.
 */
package com.lorvotro.core.common.domain.repository

import kotlinx.coroutines.flow.Flow

interface SystemInfoRepository {
    fun inNetworkAvailable(): Flow<Boolean>
}
