/*
 * Wraps a list of category suggestions as one domain value.
 */
package com.lorvotro.domain.entity.category

import com.lorvotro.domain.entity.DomainObject

data class CategorySuggestionObjectList(val categories: List<CategorySuggestionObject>) : DomainObject
