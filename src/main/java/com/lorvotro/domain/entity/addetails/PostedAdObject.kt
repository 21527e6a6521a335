/*
 * Holds the full details of one posted ad as an immutable data class. It covers location, price,
 * contacts, certificate, images, category attributes, owner or shop info, chat, leasing and
 * moderation state.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.PostedAdLocationObject
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.domain.entity.ad.AdTagObject
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.myad.ModerationStatusObject
import com.lorvotro.domain.entity.postad.PostAdImageObject

data class PostedAdObject(

    val id: Long,
    val title: String,

    val location: PostedAdLocationObject,
    val priceString: String,

    val sortInfo: String,

    val contactInfo: List<String>,

    val priceTag: AdTagObject?,

    val certificate: AdDetailsCertificateObject?,

    val description: String,
    val images: List<PostAdImageObject>,

    val category: CategoryObject,
    val attributes: List<TopFilterAttributeObject>,

    val userType: Int,
    val ownerId: Long,

    val showContact: Boolean,
    val phoneNumberIsVerified: Boolean,
    val phoneNumber: String?,

    val isChatEnabled: Boolean,
    val chatId: String?,

    val leasing: LeasingObject?,

    val userInfo: UserInfoObject?,
    val shopInfo: ShopInfoObject?,

    val moderationStatus: ModerationStatusObject?,
    val expirationDate: String?,
    val requestCertificate: AdDetailsRequestCertificateObject?

) : DomainObject {

    /**
     * Declared in the body, so it is mutable and left out of the generated equals, hashCode,
     * toString and copy; a copy starts at false.
     */
    var isDeleting: Boolean = false

    /**
     * Builds a placeholder from just an id, with empty strings and lists, zeros, false flags, and
     * null for all nullable fields.
     */
    constructor(id: Long) : this(id, "", PostedAdLocationObject("", "", "", 0, 0), "",
        "", listOf(), null, null, "", listOf(),
        CategoryObject(0, "", false), listOf(), 0, 0, false, false,
        null, false, null, null, null, null, null, null, null)
}
