/*
 * Wraps one feature option as an adapter event of type PAID_FEATURE_OPTION, carrying the option
 * object as its data.
 */
package app.zaldefen

import com.lorvotro.domain.entity.zaldefen.ZaldeFenOptionObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class ZaldeFenOptionAction constructor(val data: ZaldeFenOptionObject) : AdapterItem {
    override fun getType(): ActionType = ActionType.PAID_FEATURE_OPTION
}
