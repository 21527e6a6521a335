package com.lorvotro.domain.entity.zaldefen

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

data class ZaldeFenOptionObject(
    val id: Int,
    val title: String,
    val description: String?,
    val price: Long,
    val analyticsKey: String,
    val type: String?,
    val icon: String?,
    val discount: String?,
    val oldPrice: Long?
) : Serializable, DomainObject {
    /**
     * These body properties stay out of equals, hashCode and copy; zaldeFenId is 0 until
     * assigned.
     */
    var zaldeFenId: Int = 0
    var selected: Boolean = false
    var isParentInteractive: Boolean = false
}
