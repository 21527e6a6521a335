/*
 * Groups a list of DomainObject filters into one DomainObject. Unlike the other entities, it is
 * not Serializable.
 */
package com.lorvotro.domain.entity.serp

import com.lorvotro.domain.entity.DomainObject

data class SerpTopFilterObject(var filters: List<DomainObject>) : DomainObject
