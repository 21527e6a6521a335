/*
 * Groups a bump offer with its items and queries those items by price, remaining stock or
 * selection.
 */
package com.lorvotro.domain.entity.zaldefen

import com.lorvotro.analytics.base.EventDescriptor
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

data class BumpObject(val id: Int, val title: String?, val description: String?,
                      val imageUrl: String?, val badgeUrl: String?,
                      var items: List<DomainObject>?, val itemsTitle:String?,
                      val info: DialogObject?, val price: Long?, var enabled: Boolean?, val remaining: Int?) : DomainObject, Serializable {
    var state: Boolean = false
    /** Sent with the bump dialog's first and second buttons; none unless set. */
    @Transient var activateEvent: EventDescriptor? = null
    /**
     * Transient, so both events are dropped by Java serialization and come back null.
     */
    @Transient var dismissEvent: EventDescriptor? = null
    /**
     * Casts every item to BumpItemObject, so any other item type throws; null items gives null.
     */
    fun getBumpItemsWithPrice() =
            items?.filter { (it as BumpItemObject).price != 0L }

    /**
     * first() throws when no item has remaining above zero, and the cast throws when items is
     * null.
     */
    fun getItemWithRemaining() =
            items?.filter { (it as BumpItemObject).remaining.orZero()>0 }?.first() as BumpItemObject

    fun hasOnlyOneItemWithRemaining() =
            items?.filter { (it as BumpItemObject).remaining.orZero()>0 }?.size.orZero()==1

    /**
     * filterIsInstance skips other item types instead of throwing.
     */
    fun getSelectedBumpItem() =
            items?.filterIsInstance<BumpItemObject>()?.find { it.selected }

}
