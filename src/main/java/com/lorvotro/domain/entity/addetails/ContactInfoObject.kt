package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.zaldefen.DialogObject

/**
 * Every field is nullable, so any part of the response may be absent.
 */
data class ContactInfoObject(val contactInfo: String?,
                             val feature: String?,
                             val sendResumeType: String?,
                             val info: DialogObject?,
                             val message: String?,
                             // A chat contact's room, created on the server for this listing.
                             val roomId: String? = null)
