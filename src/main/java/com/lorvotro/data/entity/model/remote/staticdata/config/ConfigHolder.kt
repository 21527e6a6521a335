/*
 * Pairs a config with a flag telling whether the newest fetch failed.
 */
package com.lorvotro.data.entity.model.remote.staticdata.config

data class ConfigHolder(
    val config: Config,
    val isNewFetchFailed: Boolean,
)
