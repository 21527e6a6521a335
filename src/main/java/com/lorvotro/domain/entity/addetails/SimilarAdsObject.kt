/*
 * Wraps the list of similar listings as one domain value.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject

data class SimilarAdsObject(val ads: List<SimilarAdObject>) : DomainObject
