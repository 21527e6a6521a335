package com.lorvotro.domain.entity.zaldefen

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

data class ZaldeFenSingleOptionObject(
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

    // UI state, kept out of equals/hashCode/toString
    var selected: Boolean = false

    var zaldeFenId: Int = 0

    var isParentInterActive: Boolean = false
}

/**
 * Only constructor fields go through the constructor. Selection, zaldeFenId and parent
 * interactivity live in the class body, so they are copied below; otherwise the new option would
 * fall back to defaults.
 */
fun ZaldeFenSingleOptionObject.toOption(): ZaldeFenOptionObject {
    return ZaldeFenOptionObject(
        id, title, description, price, analyticsKey,
        type, icon, discount, oldPrice
    ).apply {
        selected = this@toOption.selected
        zaldeFenId = this@toOption.zaldeFenId
        isParentInteractive = this@toOption.isParentInterActive
    }
}
