/*
 * Remote model combining info, VAT percent, secure data, wallet balance and groups, each of which
 * may be null.
 */
package com.lorvotro.data.entity.model.remote.zaldefen

data class ZaldeFen(
    val info: Info?,
    val VATPercent: Double?,
    val secureData: SecureData?,
    val walletBalance: Double?,
    val groups: List<ZaldeFenGroup>?
)
