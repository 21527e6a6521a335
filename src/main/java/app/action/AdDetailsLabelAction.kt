/*
 * Wraps a SerpFilterObject as an adapter item of the ad-details label type; equality is by
 * identity.
 */
package app.action

import com.lorvotro.domain.entity.serp.SerpFilterObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class AdDetailsLabelAction(val serpFilterObject: SerpFilterObject) : AdapterItem {
    override fun getType(): ActionType = ActionType.AD_DETAILS_LABEL
}
