/*
 * Wraps a secure-trade banner object as an adapter item; two instances compare by identity, not
 * content.
 */
package app.action

import com.lorvotro.domain.entity.addetails.SecureTradeBannerObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class SecureTradeBannerAction(val data: SecureTradeBannerObject) : AdapterItem {
    override fun getType(): ActionType = ActionType.SECURE_TRADE_BANNER
}
