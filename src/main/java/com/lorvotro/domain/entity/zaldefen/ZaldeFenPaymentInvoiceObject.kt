/*
 * Lists invoice lines as text and whole-number pairs, plus an optional VAT.
 */
package com.lorvotro.domain.entity.zaldefen

import com.lorvotro.domain.entity.DomainObject

data class ZaldeFenPaymentInvoiceObject(
    var items: List<Pair<String, Long>>? = null,
    var VAT: Double? = null
) : DomainObject
