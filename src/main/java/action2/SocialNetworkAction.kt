/*
 * Wraps one SocialNetworkObject as an adapter item that always reports the SOCIAL_NETWORK action
 * type; equality follows the wrapped object.
 */
package action2

import com.lorvotro.domain.entity.shops.SocialNetworkObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

data class SocialNetworkAction(
    val socialNetwork: SocialNetworkObject
) : AdapterItem {
    override fun getType(): ActionType = ActionType.SOCIAL_NETWORK
}
