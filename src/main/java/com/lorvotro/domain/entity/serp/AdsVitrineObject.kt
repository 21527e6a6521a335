/*
 * Pairs the wrapped vitrine ads with a read-only flag saying whether the vitrine is expanded.
 */
package com.lorvotro.domain.entity.serp

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

data class AdsVitrineObject(
    val ads: List<AdsVitrineAdObject>, val vitrineExpanded: Boolean
) : DomainObject, Serializable
