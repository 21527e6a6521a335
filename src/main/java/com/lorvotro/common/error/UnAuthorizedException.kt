package com.lorvotro.common.error

/**
 * This class is deprecated and will be removed in the future.
 * Use [com.lorvotro.core.common.general.error.UnAuthorizedException] instead.
 */
@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.general.error.UnAuthorizedException instead.",
    replaceWith = ReplaceWith("UnAuthorizedException", "com.lorvotro.core.common.general.error.UnAuthorizedException")
)
/**
 * A separate class, not an alias, so type checks against the core UnAuthorizedException do not
 * match it.
 */
class UnAuthorizedException(message: String) : RuntimeException(message)
