/*
 * Job request item with nullable texts; its filterObject is set after construction and stays
 * outside equality.
 */
package com.lorvotro.domain.entity

import com.lorvotro.domain.entity.serp.SerpFilterObject

data class JobRequestObject(
    val icon: String?,
    val text: String?,
    val actionText: String?,
) : DomainObject {
    var filterObject: SerpFilterObject? = null
}
