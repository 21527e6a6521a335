/*
 * Heading row for the detail list: text, a bold flag and type, with no value.
 */
package com.lorvotro.domain.entity.mypayments

import com.lorvotro.domain.entity.DomainObject

data class MyPaymentDetailTitleItemObject(val text: String,
                                          val bold: Boolean,
                                          val type: String) : DomainObject
