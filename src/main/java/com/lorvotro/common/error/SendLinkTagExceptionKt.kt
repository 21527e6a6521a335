package com.lorvotro.common.error

/**
 * This class is deprecated and will be removed in the future.
 * Use [com.lorvotro.core.common.general.error.SendLinkTagException] instead.
 */
@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.general.error.SendLinkTagException instead.",
    replaceWith = ReplaceWith("SendLinkTagException", "com.lorvotro.core.common.general.error.SendLinkTagException")
)
/**
 * An alias, so `is SendLinkTagException` under either name matches the same class.
 */
typealias SendLinkTagException = com.lorvotro.core.common.general.error.SendLinkTagException
