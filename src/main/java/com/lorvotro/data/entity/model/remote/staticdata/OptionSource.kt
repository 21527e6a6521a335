/*
 * Keeps the names OptionSource and OptionSourceItem usable from this package as type aliases of
 * the app.config types, so references here resolve to those types. Each alias is marked deprecated
 * and carries a ReplaceWith hint for the IDE.
 */
package com.lorvotro.data.entity.model.remote.staticdata

@Deprecated(
    "This class is deprecated and will be removed in the future. " +
        "Use com.lorvotro.core.common.data.dto.OptionSource instead.",
    replaceWith = ReplaceWith("OptionSource", "com.lorvotro.core.common.data.dto.OptionSource")
)
typealias OptionSource =
    app.config.OptionSource

@Deprecated(
    "This class is deprecated and will be removed in the future. " +
        "Use com.lorvotro.core.common.data.dto.OptionSourceItem instead.",
    replaceWith = ReplaceWith("OptionSourceItem", "com.lorvotro.core.common.data.dto.OptionSourceItem")
)
typealias OptionSourceItem =
    app.config.OptionSourceItem
