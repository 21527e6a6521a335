/*
 * Deprecated alias that keeps the old Attribute name pointing at app.config.Attribute; ReplaceWith
 * names the replacement type for IDE migration.
 */
package com.lorvotro.data.entity.model.remote.staticdata

@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.dto.Attribute instead.",
    replaceWith = ReplaceWith("Attribute", "com.lorvotro.core.common.data.dto.Attribute")
)
typealias Attribute = app.config.Attribute
