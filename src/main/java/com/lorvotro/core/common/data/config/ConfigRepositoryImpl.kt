/*
 * Forwards the new-post-listing flag from the config data source, which reads the stored
 * preference on collection; other ConfigListener implementations fail the cast.
 */
package com.lorvotro.core.common.data.config

import com.lorvotro.core.common.domain.repository.ConfigRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ConfigRepositoryImpl @Inject constructor(
    val configDataSource: ConfigListener
) : ConfigRepository {
    override fun getNewPostListingEnabled(): Flow<Boolean> {
        return (configDataSource as ConfigDataSourceImpl).getNewPostListingEnabled()
    }
}
