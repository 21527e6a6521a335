/*
 * Wraps an ad-details object so the adapter can dispatch it as the bump action; equality is by
 * identity.
 */
package app.action

import com.lorvotro.domain.entity.addetails.AdDetailsObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class AdDetailsBumpAction(
    val data: AdDetailsObject
) : AdapterItem {

    override fun getType(): ActionType = ActionType.AD_DETAILS_BUMP
}
