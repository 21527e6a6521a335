/*
 * Domain value wrapping one non-null text for a fixed chat message.
 */
package com.lorvotro.domain.entity.chat

import com.lorvotro.domain.entity.DomainObject

data class PredefinedMessageObject(val text: String) : DomainObject
