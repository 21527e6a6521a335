/*
 * Mutable, serializable record holding a nullable id, time and date.
 */
package com.lorvotro.domain.entity.dranolin

import com.lorvotro.domain.entity.DomainObject

import java.io.Serializable

data class DeliveryTimeObject(
    var id: Long?,
    var time: String?,
    var date: String?
) : DomainObject, Serializable
