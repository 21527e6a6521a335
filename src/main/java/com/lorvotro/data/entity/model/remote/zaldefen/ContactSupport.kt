/*
 * Aliases the core.common ContactSupport; code using this path resolves to that type but draws a
 * deprecation warning pointing there.
 */
package com.lorvotro.data.entity.model.remote.zaldefen

@Deprecated(
        message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.network.response.ContactSupport instead.",
        replaceWith = ReplaceWith("ContactSupport", "com.lorvotro.core.common.data.network.response.ContactSupport")
)
typealias ContactSupport = com.lorvotro.core.common.data.network.response.ContactSupport
