/*
 * Holds an ad's expiration date as an unparsed string domain value.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject

data class ExpirationDateObject(val date: String) : DomainObject
