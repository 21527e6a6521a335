/*
 * Holds one category suggestion with title, subtitle and filter, plus category and query set
 * afterwards.
 */
package com.lorvotro.domain.entity.category

import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.serp.SerpFilterObject

import java.io.Serializable

data class CategorySuggestionObject(val title: String?,
                                    val subTitle: String?,
                                    val filter: SerpFilterObject?) : DomainObject, Serializable {
    /**
     * Declared in the body, so data-class equals, hashCode, copy and toString ignore it.
     */
    var category: CategoryObject? = null
    var searchedQuery: String? = null
}
