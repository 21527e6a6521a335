/*
 * Bundles optional text, phone number, source and an index defaulting to zero, typed as
 * description resolve.
 */
package app.action

import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

data class DescriptionResolveAndCallAction(
    val data: String? = null,
    val phoneNumber: String? = null,
    val index: Int = 0,
    val source: String? = null
) : AdapterItem {
    override fun getType(): ActionType = ActionType.DESCRIPTION_RESOLVE
}
