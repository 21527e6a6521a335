package com.lorvotro.data.entity.model.remote.staticdata.config

/**
 * This class is deprecated and will be removed in the future. Use [AdDetailsRateDialogSettings] instead.
 */
@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.dto.AdDetailsRateDialogSettings instead.",
    ReplaceWith(
        expression = "AdDetailsRateDialogSettings",
        "com.lorvotro.core.common.data.dto.AdDetailsRateDialogSettings"
    )
)
/**
 * Only an alias, so code importing this name uses the same type as
 * app.config.AdDetailsRateDialogSettings.
 */
typealias AdDetailsRateDialogSettings = app.config.AdDetailsRateDialogSettings
