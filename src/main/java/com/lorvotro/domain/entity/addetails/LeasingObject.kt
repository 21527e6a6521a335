/*
 * Leasing offer link made of a required title and target URL.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject

data class LeasingObject(
    val title: String,
    val url: String
) : DomainObject
