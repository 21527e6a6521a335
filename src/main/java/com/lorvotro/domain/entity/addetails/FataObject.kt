/*
 * Domain object with two boolean display flags, showOwnershipTransfer and showDranoLin, both false
 * unless set.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject

data class FataObject(val showOwnershipTransfer: Boolean = false,
                      val showDranoLin: Boolean = false) : DomainObject
