/*
 * Saved search record whose constructor fields alone drive equals, hashCode and copy; isNotified
 * defaults to false.
 */
package com.lorvotro.domain.entity.savedsearch

import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.serp.SerpFilterObject

data class SavedSearchObject(
    val id: String,
    val title: String?,
    val url: String?,
    val notifyStatus: Int?,
    val info: String?,
    val otherFilters: Int?,
    val isNotified: Boolean = false,
    val chips: List<String>?,
    val newResult: Boolean
) : DomainObject {

    /**
     * Body properties stay mutable and are left out of equality and copy, so two records differing
     * only here compare equal. filterObject starts null, and location starts empty yet may be set
     * to null.
     */
    var filterObject: SerpFilterObject? = null
    var category: String = ""
    var location: String? = ""
    var brand: String = ""
    var model: String = ""
}
