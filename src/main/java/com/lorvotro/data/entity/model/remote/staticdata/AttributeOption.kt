package com.lorvotro.data.entity.model.remote.staticdata

@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.db.dto.AttributeOption instead.",
    replaceWith = ReplaceWith("AttributeOption", "com.lorvotro.core.common.data.db.dto.AttributeOption")
)
/**
 * The target lives under data.db.dto, unlike the targets of the Attribute and AttributeBadge
 * aliases.
 */
typealias AttributeOption = com.lorvotro.core.common.data.db.dto.AttributeOption
