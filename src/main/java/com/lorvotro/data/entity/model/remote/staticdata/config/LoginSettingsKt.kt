package com.lorvotro.data.entity.model.remote.staticdata.config

/**
 * This class is deprecated and will be removed in the future. Use [LoginSettings] instead.
 */
@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.dto.LoginSettings instead.",
    ReplaceWith(
        expression = "LoginSettings",
        "com.lorvotro.core.common.data.dto.LoginSettings"
    )
)
/**
 * Alias only; Config builds app.config.LoginSettings directly, which is this same type.
 */
typealias LoginSettings = app.config.LoginSettings
