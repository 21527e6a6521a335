/*
 * Carries one string as an adapter item that always reports the PROFILE_DETAILS_SEARCH action
 * type.
 */
package action2

import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

data class ProfileDetailsSearchAction(
    val data: String
) : AdapterItem {
    override fun getType(): ActionType = ActionType.PROFILE_DETAILS_SEARCH
}
