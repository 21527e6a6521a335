/*
 * Serializable payment modal content with identifiers, texts, a download url, actions and a
 * success flag, all nullable; generated equals compares body by array reference.
 */
package com.lorvotro.domain.entity.lormedor

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

data class PaymentModalDetailObject(
    val type: String?,
    val referenceId: String?,
    val listingId: String?,
    val title: String?,
    val description: String?,
    val body: Array<String>?,
    val downloadUrl: String?,
    val actions: PaymentActionsObject?,
    val success: Boolean?
) : DomainObject, Serializable
