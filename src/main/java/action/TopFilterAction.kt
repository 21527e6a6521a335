/*
 * Wraps a top-filter item as an adapter item of type TOP_FILTER, compared and hashed by that item
 * only.
 */
package action

import com.lorvotro.domain.entity.serp.topfilter.SerpTopFilterItemObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class TopFilterAction(
    val data: SerpTopFilterItemObject) : AdapterItem {

    /**
     * The is-check requires this exact class, so a ClearTopFilterAction holding the same item is
     * never equal to this action.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopFilterAction) return false

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "TopFilterAction(data=$data)"
    }

    override fun getType(): ActionType = ActionType.TOP_FILTER
}
