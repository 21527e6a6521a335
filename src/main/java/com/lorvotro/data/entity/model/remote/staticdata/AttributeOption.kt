package com.lorvotro.data.entity.model.remote.staticdata

@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.db.dto.AttributeOption instead.",
    replaceWith = ReplaceWith("AttributeOption", "com.lorvotro.core.common.data.db.dto.AttributeOption")
)
/**
 * The target is the option type of the Attribute alias's target (app.config.AttributeOptionData).
 */
typealias AttributeOption = app.config.AttributeOptionData
