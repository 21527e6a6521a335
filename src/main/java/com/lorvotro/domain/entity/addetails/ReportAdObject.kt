/*
 * Wraps only an ad id, so equality depends solely on it.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject

data class ReportAdObject(val id: Long) : DomainObject
