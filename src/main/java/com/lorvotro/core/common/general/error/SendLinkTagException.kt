/*
 * Unchecked exception that carries only a message, with no cause or extra fields.
 */
package com.lorvotro.core.common.general.error

class SendLinkTagException(message: String): RuntimeException(message)
