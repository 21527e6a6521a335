/*
 * Keeps the old ShopFeature name in this package working as an alias.
 */
package com.lorvotro.data.entity.model.remote

/**
 * The deprecation lets the IDE replace uses with the common response type automatically.
 */
@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.network.response.ShopFeature instead.",
    replaceWith = ReplaceWith(
        expression = "ShopFeature",
        imports = ["com.lorvotro.core.common.data.network.response.ShopFeature"],
    ),
)
typealias ShopFeature = com.lorvotro.core.common.data.network.response.ShopFeature
