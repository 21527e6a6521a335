/*
 * Wraps a single AdObject as a Serializable DomainObject for vitrine ad lists.
 */
package com.lorvotro.domain.entity.serp

import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

data class AdsVitrineAdObject(val ad: AdObject) : DomainObject, Serializable
