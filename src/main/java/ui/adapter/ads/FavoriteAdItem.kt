/*
 * Wraps a favourite ad as an adapter item whose type is always FAVORITE, which the adapter uses to
 * tell it apart.
 */
package ui.adapter.ads

import com.lorvotro.domain.entity.FavoriteAdsObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class FavoriteAdItem(
    val favoriteAd: FavoriteAdsObject
) : AdapterItem {
    override fun getType(): ActionType {
        return ActionType.FAVORITE
    }
}
