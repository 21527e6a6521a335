package com.lorvotro.data.entity.model.remote.staticdata.config

/**
 * This class is deprecated and will be removed in the future. Use [Contact] instead.
 */
@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.dto.Contact instead.",
    ReplaceWith(
        expression = "Contact",
        "com.lorvotro.core.common.data.dto.Contact"
    )
)
/**
 * Alias of app.config.Contact, so values pass between both names without conversion.
 */
typealias Contact = app.config.Contact
