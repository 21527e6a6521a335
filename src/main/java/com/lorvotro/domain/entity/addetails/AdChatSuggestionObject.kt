/*
 * Holds the list of suggested chat messages.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject

data class AdChatSuggestionObject(
    val suggestionText: List<AdChatSuggestionMessageObject>
) : DomainObject {

    companion object {
        /**
         * Returns an instance whose suggestion list is empty.
         */
        fun empty() = AdChatSuggestionObject(listOf())
    }
}
