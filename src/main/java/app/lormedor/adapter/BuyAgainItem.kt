/*
 * Wraps a package response as an adapter item of the buy-again action type, keeping the response
 * in data.
 */
package app.lormedor.adapter

import com.lorvotro.domain.entity.lormedor.PackageResponseObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class BuyAgainItem(val data: PackageResponseObject) : AdapterItem {
    override fun getType() = ActionType.BUY_AGAIN
}
