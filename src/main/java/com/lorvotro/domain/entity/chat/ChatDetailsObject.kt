/*
 * Chat listing details from the constructor, with phone number and predefined messages null until
 * assigned.
 */
package com.lorvotro.domain.entity.chat

import com.lorvotro.domain.entity.DomainObject

data class ChatDetailsObject(val listingId: Long,
                             val title: String,
                             val image: String,
                             val userId: Int,
                             val priceString: String,
                             val dranoLinStatus: Int) : DomainObject {
    /**
     * Body properties, so data-class equals, hashCode, copy and toString skip them.
     */
    var phoneNumber: String? = null
    var predefinedMessages: List<PredefinedMessageObject>? = null
}
