/*
 * Wraps one TabObject as an adapter item that always reports the SELECT_PROFILE_DETAILS_TAB_LAYOUT
 * action type.
 */
package action2

import com.lorvotro.domain.entity.profile.TabObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

data class ProfileDetailsTabAction(
    val data: TabObject
) : AdapterItem {
    override fun getType(): ActionType = ActionType.SELECT_PROFILE_DETAILS_TAB_LAYOUT
}
