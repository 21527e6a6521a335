/*
 * A page of payments: paymentList mixes DomainObject rows, and totalItems is stored apart from the
 * list's size.
 */
package com.lorvotro.domain.entity.mypayments

import com.lorvotro.domain.entity.DomainObject

data class MyPaymentsObject(val paymentList: List<DomainObject>,
                            val currency: String,
                            val totalItems: Int)
