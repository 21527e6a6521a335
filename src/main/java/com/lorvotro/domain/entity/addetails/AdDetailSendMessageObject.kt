/*
 * Pairs a listing id with the message text sent for it.
 */
package com.lorvotro.domain.entity.addetails

data class AdDetailSendMessageObject(val listingId: Long, val message: String)
