/*
 * Declares one Boolean Flow reporting whether new post listing is enabled.
 */
package com.lorvotro.core.common.domain.repository

import kotlinx.coroutines.flow.Flow

interface ConfigRepository {
    fun getNewPostListingEnabled(): Flow<Boolean>
}
