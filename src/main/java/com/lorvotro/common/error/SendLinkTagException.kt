package com.lorvotro.common.error

/**
 * Unchecked, so callers need not declare it; a message is always required.
 */
class SendLinkTagException(message: String) : RuntimeException(message)
