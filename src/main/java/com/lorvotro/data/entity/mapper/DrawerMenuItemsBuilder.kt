/*
 * Builds the navigation drawer's item list from a fixed base layout, then inserts optional entries
 * based on preference flags. The chat flag passed in can drop the chats entry. Only the entry
 * matching the selected type is marked selected; call support never is.
 */
package com.lorvotro.data.entity.mapper

import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.divider.DrawerDividerObject
import com.lorvotro.domain.entity.drawer.DrawerDarkModeObject
import com.lorvotro.domain.entity.drawer.DrawerFooterObject
import com.lorvotro.domain.entity.drawer.DrawerHeaderObject
import com.lorvotro.domain.entity.drawer.DrawerItemObject
import com.lorvotro.domain.entity.drawer.DrawerItemType
import com.lorvotro.domain.entity.drawer.DrawerLogoutObject

internal class DrawerMenuItemsBuilder(
    private val populateDrawerMenuData: PopulateDrawerMenuData,
    private val selectedItem: DrawerItemType
) : (isChatEnabled: Boolean) -> List<DomainObject> {
    /**
     * Base indices: 0 header, 1 all ads, and so on through 7 payments, 8 notifications and 9
     * shops, ending with 15 footer. The insert positions below count against this layout.
     */
    override fun invoke(isChatEnabled: Boolean): List<DomainObject> = mutableListOf<DomainObject>(
        DrawerHeaderObject(null, null, null, false, null, false),
        DrawerItemObject(DrawerItemType.AllAds, 0, isSelected = selectedItem == DrawerItemType.AllAds),
        DrawerItemObject(DrawerItemType.NewAd, 0, isSelected = selectedItem == DrawerItemType.NewAd),
        DrawerItemObject(DrawerItemType.MyAds, 0, isSelected = selectedItem == DrawerItemType.MyAds),
        DrawerItemObject(
            DrawerItemType.FavoriteAds,
            0,
            isSelected = selectedItem == DrawerItemType.FavoriteAds
        ),
        DrawerItemObject(
            DrawerItemType.SavedSearches,
            0,
            isSelected = selectedItem == DrawerItemType.SavedSearches
        ),
        DrawerItemObject(DrawerItemType.MyChats, 0, isSelected = selectedItem == DrawerItemType.MyChats),
        DrawerItemObject(
            DrawerItemType.MyPayments,
            0,
            isSelected = selectedItem == DrawerItemType.MyPayments
        ),
        DrawerItemObject(
            DrawerItemType.Notifications,
            0,
            isSelected = selectedItem == DrawerItemType.Notifications
        ),
        DrawerItemObject(
            DrawerItemType.AllShops,
            0,
            isSelected = selectedItem == DrawerItemType.AllShops
        ),
        DrawerDividerObject(),
        DrawerDarkModeObject(),
        DrawerItemObject(DrawerItemType.Settings, 0, isSelected = selectedItem == DrawerItemType.Settings),
        DrawerItemObject(DrawerItemType.CallSupport, 0, isSelected = false),
        DrawerLogoutObject(false),
        DrawerFooterObject("7.0.7")
    ).apply {
        populateDrawerMenuData.preferencesHelper.run {
            if (isWalletEnabled.orFalse() || isDirectDebitToggleState().orFalse()) {
                // Index 8 puts payment ways between payments and notifications. It is enabled by
                // either the wallet flag or the direct debit toggle, and a null value counts as
                // off.
                add(
                    8,
                    DrawerItemObject(
                        DrawerItemType.PaymentWays,
                        0,
                        isSelected = selectedItem == DrawerItemType.PaymentWays
                    )
                )
            }

            // This index depends on the insert above. After payment ways, index 9 is just past it,
            // still before notifications. Without payment ways, index 9 falls between
            // notifications and shops.
            if (isDranoLinEnabled.orFalse()) {
                add(
                    9,
                    DrawerItemObject(
                        DrawerItemType.DranoLin,
                        0,
                        isSelected = selectedItem == DrawerItemType.DranoLin
                    )
                )
            }
        }
    }.filterNot {
        // The chats entry is removed after both inserts, so the insert indices are counted with it
        // still present. filterNot returns a new list.
        !isChatEnabled && it is DrawerItemObject && it.type == DrawerItemType.MyChats
    }
}
