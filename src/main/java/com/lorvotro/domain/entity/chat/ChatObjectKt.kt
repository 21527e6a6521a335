/*
 * Builds a locally created ChatObject from ad details and a contact address, and maps a ChatObject
 * back to an AdObject.
 */
package com.lorvotro.domain.entity.chat

import app.crypto.CryptoUtils
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.UserObject
import com.lorvotro.domain.entity.addetails.AdDetailsObject
import com.lorvotro.domain.entity.addetails.ContactInfoType
import com.lorvotro.domain.entity.addetails.isContactTypeExist

fun AdDetailsObject.chatObjectFromAdDetails(contactInfo: String, user: UserObject?): ChatObject {
    // contactInfo needs an '@', else index 1 throws; any parts after a second '@' are dropped.
    val userId = contactInfo.split('@')[0]
    val domain = contactInfo.split('@')[1]

    val listingId = id.toString()
    val roomId = "${user?.chatId}-$id-$userId@muclight.$domain"
    val title = this.title
    val image = images.firstOrNull()?.thumbnail.orEmpty()
    val price = priceString
    // Phone number if not null or empty, else the seller's name, else a fixed default.
    val nickname = when {
        CryptoUtils.isNotNullOrEmpty(phoneNumber) -> phoneNumber.orEmpty()
        else -> userInfo?.name ?: "کاربر شیپور"
    }

    val timestamp = System.currentTimeMillis()
    val lastMessageId = ""
    val status = ChatStatus.Normal
    return ChatObject(
        listingId = listingId,
        roomId = roomId,
        title = title,
        image = image,
        price = price,
        nickname = nickname,
        preview = "",
        timestamp = timestamp,
        mine = false,
        lastMessageId = lastMessageId,
        status = status,
        attributes = ChatAttributesObject(
            null,
            hideCallButton = hideCallButton(this.isContactTypeExist(ContactInfoType.Call))
        ),
        createdInLocal = true
    )
}

/**
 * "off" when a call contact type exists, else "on".
 */
private fun hideCallButton(isContactTypeExist: Boolean): String {
    return if (isContactTypeExist) "off" else "on"
}

/**
 * A non-numeric listingId becomes 0 and a null price becomes empty.
 */
fun ChatObject.mapToAdObject(): AdObject {
    return AdObject(
        listingId.toLongOrNull().orZero(),
        title,
        price.orEmpty(),
        image,
        ""
    )
}
