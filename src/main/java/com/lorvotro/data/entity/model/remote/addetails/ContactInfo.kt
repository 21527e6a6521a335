/*
 * Contact data holder in which every field may be null, and info carries a DialogData payload.
 */
package com.lorvotro.data.entity.model.remote.addetails

import com.lorvotro.data.entity.model.remote.zaldefen.DialogData

data class ContactInfo(
    val contactInfo: String?,
    val feature: String?,
    val sendResumeType: String?,
    val info: DialogData?,
    val message: String?
)
