package com.lorvotro.data.entity.model.remote.staticdata.config

/**
 * This class is deprecated and will be removed in the future. Use [ThemeOptions] instead.
 */
@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.dto.ThemeOptions instead.",
    ReplaceWith(
        expression = "ThemeOptions",
        "com.lorvotro.core.common.data.dto.ThemeOptions"
    )
)
typealias ThemeOptions = app.config.ThemeOptions
