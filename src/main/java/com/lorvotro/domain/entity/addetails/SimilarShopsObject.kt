/*
 * Wraps the list of similar shops as one domain value.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject

data class SimilarShopsObject(val shops: List<SimilarShopObject>) : DomainObject
