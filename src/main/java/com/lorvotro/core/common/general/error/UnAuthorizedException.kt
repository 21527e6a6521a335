/*
 * Unchecked exception that carries only a message, with no cause or extra fields.
 */
package com.lorvotro.core.common.general.error

class UnAuthorizedException(message: String) : RuntimeException(message)
