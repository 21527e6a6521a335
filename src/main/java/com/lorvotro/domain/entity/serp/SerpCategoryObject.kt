/*
 * Wraps a CategoryObject that may be null, so it can travel as a serializable DomainObject.
 */
package com.lorvotro.domain.entity.serp

import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.category.CategoryObject

import java.io.Serializable

data class SerpCategoryObject(val category: CategoryObject?) : DomainObject, Serializable
