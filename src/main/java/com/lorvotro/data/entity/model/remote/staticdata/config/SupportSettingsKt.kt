package com.lorvotro.data.entity.model.remote.staticdata.config

/**
 * This class is deprecated and will be removed in the future. Use [SupportSettings] instead.
 */
@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.dto.SupportSettings instead.",
    ReplaceWith(
        expression = "SupportSettings",
        "com.lorvotro.core.common.data.dto.SupportSettings"
    )
)
/**
 * Alias only, so it adds no behavior beyond app.config.SupportSettings.
 */
typealias SupportSettings = app.config.SupportSettings
