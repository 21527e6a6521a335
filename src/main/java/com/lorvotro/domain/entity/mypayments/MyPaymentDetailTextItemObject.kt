/*
 * Mirrors MyPaymentDetailPriceItemObject without the currency field: a label, a nullable value,
 * bold and separator flags, and a type string.
 */
package com.lorvotro.domain.entity.mypayments

import com.lorvotro.domain.entity.DomainObject

data class MyPaymentDetailTextItemObject(val text: String,
                                         val value: String?,
                                         val bold: Boolean,
                                         val type: String,
                                         val hasSeparator: Boolean) : DomainObject
