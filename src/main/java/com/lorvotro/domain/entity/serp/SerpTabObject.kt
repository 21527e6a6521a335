/*
 * List item for a tab row, holding filter tabs and a mutable selected tab id.
 */
package com.lorvotro.domain.entity.serp

import com.lorvotro.domain.entity.ListStickyObject
import com.lorvotro.domain.entity.TopFilterAttributeObject

data class SerpTabObject(
    val tabs: List<TopFilterAttributeObject>,
    var selectedTab: Long? = null,
    override val isSticky: Boolean = false
) : ListStickyObject {
    companion object {
        private const val SELECTED_VALUE = "true"
        const val ALL_ADS_TAB_ID = -1L
    }

    /**
     * Sets only the matching tab's value to "true" and clears the rest; ALL_ADS_TAB_ID clears
     * every tab. selectedTab stays unchanged here.
     */
    fun updateSelectedTab(selectedTabId: Long) {
        tabs.forEach {
            it.value = if (it.id == selectedTabId && it.id != ALL_ADS_TAB_ID) SELECTED_VALUE else null
        }
    }
}
