/*
 * Holds constructor-set ad fields plus two optional fields that stay null until assigned later.
 */
package com.lorvotro.domain.entity.chat

import com.lorvotro.domain.entity.DomainObject

data class AdDetailsObject(
    val id: Long,
    val title: String,
    val image: String,
    val userId: Int,
    val priceString: String,
    val dranoLinStatus: Int
) : DomainObject {
    /**
     * Body properties like this and the next are ignored by the data class's equals, hashCode,
     * toString and copy.
     */
    var phoneNumber: String? = null
    var predefinedMessages: List<PredefinedMessageObject>? = null
}
