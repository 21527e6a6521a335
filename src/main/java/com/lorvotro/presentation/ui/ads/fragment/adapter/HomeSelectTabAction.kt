/*
 * Wraps an AttributeObject as a SELECT_HOME_TAB_LAYOUT list item whose equality depends only on
 * data.
 */
package com.lorvotro.presentation.ui.ads.fragment.adapter

import com.lorvotro.domain.entity.AttributeObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class HomeSelectTabAction(val data: AttributeObject) : AdapterItem {

    override fun getType(): ActionType = ActionType.SELECT_HOME_TAB_LAYOUT

    override fun equals(other: Any?): Boolean {
        return this === other || (other is HomeSelectTabAction && data == other.data)
    }

    override fun hashCode(): Int {
        // Adds the fixed Boolean hash of true (1231), so a data hash of 2 gives 2*31+1231 = 1293,
        // consistent with equals comparing data alone.
        return data.hashCode() * 31 + true.hashCode()
    }

    override fun toString(): String {
        return "HomeSelectTabAction(data=$data, byUser=true)"
    }
}
