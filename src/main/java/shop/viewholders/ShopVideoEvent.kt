package shop.viewholders

import com.lorvotro.domain.entity.shops.ShopDetailsVideoObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

/**
 * A tap on the video of a shop's info card; the shop page plays it.
 */
class ShopVideoEvent(val video: ShopDetailsVideoObject?) : AdapterItem {
    override fun getType(): ActionType = ActionType.VIEW_VIDEO
}
