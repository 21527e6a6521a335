/*
 * Bundles a listing id, contact type and referrer with an optional token and code, both defaulting
 * to null.
 */
package com.lorvotro.domain.entity.addetails

data class ContactInfoParams(val adId: Long,
                             val contactType: ContactInfoType,
                             val referrer: Int,
                             val token: String? = null,
                             val code: String? = null)
