/*
 * Star setup plus mutable selection state, starting changeable, submit off, currentRate 0; since
 * vars are data-class properties, mutating them changes equals and hashCode.
 */
package com.lorvotro.domain.entity.rate

import com.lorvotro.domain.entity.DomainObject

data class RateItemObject(
    val minRate: Int,
    val numStars: Int,
    val rateMeans: Map<Int, String>,
    var rateIsChangeable: Boolean = true,
    var submitIsEnabled: Boolean = false,
    var currentRate: Int = 0,
    var currentRateMean: String? = null
) : DomainObject
