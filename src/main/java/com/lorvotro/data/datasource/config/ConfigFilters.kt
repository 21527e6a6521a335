package com.lorvotro.data.datasource.config

import app.settings.ConfigData
import com.lorvotro.data.entity.model.remote.staticdata.config.Config
import com.lorvotro.data.entity.model.remote.staticdata.config.ConfigHolder

/** Lets through only a stored config that parses. */
object StoredConfigFilter : (ConfigData) -> Boolean {
    override fun invoke(data: ConfigData): Boolean = Config.isParsableToConfig(data.config)
}

/** The stored JSON as a Config; text Gson reads as null gives the default config. */
object ConfigTransformer : (ConfigData) -> ConfigHolder {
    override fun invoke(data: ConfigData): ConfigHolder = ConfigHolder(
        Config.fromJsonStringToConfig(data.config) ?: Config(isDefaultConfig = true),
        data.isNewFetchFailed
    )
}

/** Unless the caller takes any config, one whose last fetch failed is held back. */
class ConfigFlagFilter(private val acceptFailedFetch: Boolean) : (ConfigHolder) -> Boolean {
    override fun invoke(holder: ConfigHolder): Boolean = acceptFailedFetch || !holder.isNewFetchFailed
}
