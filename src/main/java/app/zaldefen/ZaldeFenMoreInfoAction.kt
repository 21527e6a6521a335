/*
 * Wraps a feature item as an adapter event of type PAID_FEATURE_MORE_INFO, emitted when its
 * more-info view is tapped.
 */
package app.zaldefen

import com.lorvotro.domain.entity.zaldefen.ZaldeFenItemObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class ZaldeFenMoreInfoAction constructor(val data: ZaldeFenItemObject) : AdapterItem {
    override fun getType(): ActionType = ActionType.PAID_FEATURE_MORE_INFO
}
