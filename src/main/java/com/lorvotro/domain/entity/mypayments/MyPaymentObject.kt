/*
 * One payments-list entry with a Long id; price, date, iconUrl and even the hasDetail flag are
 * nullable.
 */
package com.lorvotro.domain.entity.mypayments

import com.lorvotro.domain.entity.DomainObject

data class MyPaymentObject(val id: Long,
                           val orders: String,
                           val price: String?,
                           val date: String?,
                           val iconUrl: String?,
                           val hasDetail: Boolean?)
    : DomainObject
