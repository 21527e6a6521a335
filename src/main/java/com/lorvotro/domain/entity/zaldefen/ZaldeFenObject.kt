/*
 * Bundles nullable info, VAT percent, secure data, wallet balance and groups into one serializable
 * DomainObject.
 */
package com.lorvotro.domain.entity.zaldefen

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

data class ZaldeFenObject(
    val info: InfoObject?,
    val VATPercent: Double?,
    val secureData: SecureDataObject?,
    val walletBalance: Double?,
    val groups: List<ZaldeFenGroupObject>?
) : Serializable, DomainObject
