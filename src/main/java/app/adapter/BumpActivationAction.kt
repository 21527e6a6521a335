/*
 * Carries one BumpItemObject as an AdapterItem typed BUMP_ACTIVATION_ACTION; BumpClickListener
 * emits it when activating a row.
 */
package app.adapter

import com.lorvotro.domain.entity.zaldefen.BumpItemObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class BumpActivationAction(val bumpItem: BumpItemObject) : AdapterItem {
    override fun getType(): ActionType = ActionType.BUMP_ACTIVATION_ACTION

}
