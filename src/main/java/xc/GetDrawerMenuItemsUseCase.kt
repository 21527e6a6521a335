package xc

import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.divider.DrawerDividerObject
import com.lorvotro.domain.entity.drawer.DrawerDarkModeObject
import com.lorvotro.domain.entity.drawer.DrawerFooterObject
import com.lorvotro.domain.entity.drawer.DrawerHeaderObject
import com.lorvotro.domain.entity.drawer.DrawerItemObject
import com.lorvotro.domain.entity.drawer.DrawerItemType
import com.lorvotro.domain.entity.drawer.DrawerLogoutObject
import io.reactivex.Single
import javax.inject.Inject

/**
 * The drawer's entries, top to bottom, with the screen's own item checked: the header, the
 * screens, a divider, dark mode, settings, support, logout and the version footer. The wallet and
 * secure-purchase entries are left out: this version keeps no setting that turns them on.
 */
class GetDrawerMenuItemsUseCase @Inject constructor() {

    operator fun invoke(selectedItem: DrawerItemType): Single<List<DomainObject>> = Single.fromCallable {
        val screens = listOf(
            DrawerItemType.AllAds, DrawerItemType.NewAd, DrawerItemType.MyAds, DrawerItemType.FavoriteAds,
            DrawerItemType.SavedSearches, DrawerItemType.MyChats, DrawerItemType.MyPayments,
            DrawerItemType.Notifications, DrawerItemType.AllShops
        )
        listOf<DomainObject>(DrawerHeaderObject(null, null, null, false, null, false)) +
            screens.map { DrawerItemObject(it, 0, it == selectedItem) } +
            listOf(
                DrawerDividerObject(),
                DrawerDarkModeObject(),
                DrawerItemObject(DrawerItemType.Settings, 0, selectedItem == DrawerItemType.Settings),
                DrawerItemObject(DrawerItemType.CallSupport, 0, false),
                DrawerLogoutObject(false),
                DrawerFooterObject("7.0.7")
            )
    }
}
