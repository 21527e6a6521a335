/*
 * Describes one priced row for a payment detail list; implementing DomainObject lets it share
 * MyPaymentDetailsObject's mixed data list with text and title rows.
 */
package com.lorvotro.domain.entity.mypayments

import com.lorvotro.domain.entity.DomainObject

data class MyPaymentDetailPriceItemObject(val text: String,
                                          val value: String?,
                                          val bold: Boolean,
                                          val type: String,
                                          val currency: String,
                                          val hasSeparator: Boolean) : DomainObject
