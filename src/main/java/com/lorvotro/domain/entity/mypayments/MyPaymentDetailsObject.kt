/*
 * Wraps a title, an optional file, a currency and a mixed DomainObject row list; it is not a
 * DomainObject itself.
 */
package com.lorvotro.domain.entity.mypayments

import com.lorvotro.domain.entity.DomainObject

data class MyPaymentDetailsObject(val title: String,
                                  val file: String?,
                                  val currency: String,
                                  val data: List<DomainObject>)
