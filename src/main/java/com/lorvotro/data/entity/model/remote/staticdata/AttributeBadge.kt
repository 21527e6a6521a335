/*
 * Deprecated alias that keeps the old AttributeBadge name pointing at app.config.AttributeBadge;
 * ReplaceWith names the replacement type for IDE migration.
 */
package com.lorvotro.data.entity.model.remote.staticdata

@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.dto.AttributeBadge instead.",
    replaceWith = ReplaceWith("AttributeBadge", "com.lorvotro.core.common.data.dto.AttributeBadge")
)
typealias AttributeBadge = app.config.AttributeBadge
