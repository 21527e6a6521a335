/*
 * Aliases the core.common ButtonItem so old imports still compile; ReplaceWith lets the IDE
 * rewrite each use to that type.
 */
package com.lorvotro.data.entity.model.remote.zaldefen

@Deprecated(
        message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.network.response.ButtonItem instead.",
        replaceWith = ReplaceWith("ButtonItem", "com.lorvotro.core.common.data.network.response.ButtonItem")
)
typealias ButtonItem = com.lorvotro.core.common.data.network.response.ButtonItem
