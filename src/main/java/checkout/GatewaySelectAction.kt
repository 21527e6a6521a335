/*
 * An adapter item of type GATEWAY_SELECT that carries a gateway and its list position.
 */
package checkout

import com.lorvotro.domain.entity.checkout.GatewayObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class GatewaySelectAction(
    val position: Int,
    val gatewayObject: GatewayObject
) : AdapterItem {
    override fun getType() = ActionType.GATEWAY_SELECT
}
