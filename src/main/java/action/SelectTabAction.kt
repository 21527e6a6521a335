/*
 * Wraps a top-filter attribute as an adapter item of type SELECT_SERP_TAB_LAYOUT, with equality
 * and hashing taken from that attribute only.
 */
package action

import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class SelectTabAction(val data: TopFilterAttributeObject) : AdapterItem {

    /**
     * Equal attributes make equal actions, and hashCode agrees with this, so duplicates collapse
     * in sets and map keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectTabAction) return false

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "SelectTabAction(data=$data)"
    }


    override fun getType(): ActionType = ActionType.SELECT_SERP_TAB_LAYOUT

}
