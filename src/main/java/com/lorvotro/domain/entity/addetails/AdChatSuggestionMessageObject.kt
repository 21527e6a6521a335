/*
 * Wraps the text of one suggested chat message.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject

data class AdChatSuggestionMessageObject(
    val message: String
) : DomainObject
