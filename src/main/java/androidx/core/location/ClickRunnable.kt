package androidx.core.location

import com.lorvotro.domain.entity.drawer.DrawerItemType
import com.lorvotro.presentation.common.navigation.drawer.viewmodel.DrawerViewModel
import zd.MenuItemAction
import app.viewmodel.AppUpdateDialogEvent as Event

/**
 * Runs a drawer menu click (app code under a library package name): the clicked item becomes the
 * menu's selected one, and the items the view model has an event for post it to the host.
 */
class ClickRunnable(
    private val action: MenuItemAction,
    private val model: DrawerViewModel
) : Runnable {

    override fun run() {
        model.menuItemClicks.value = action.drawerItem
        when (action.drawerItem) {
            DrawerItemType.EditProfile -> model.profileEvent.value = Event(Unit)
            DrawerItemType.MyAds -> model.myAdsEvent.value = Event(Unit)
            DrawerItemType.FavoriteAds -> model.favoritesEvent.value = Event(Unit)
            DrawerItemType.SavedSearches -> model.savedSearchesEvent.value = Event(Unit)
            DrawerItemType.MyChats -> model.myChatsEvent.value = Event(Unit)
            DrawerItemType.Settings -> model.settingsEvent.value = Event(Unit)
            DrawerItemType.Logout -> model.logoutEvent.value = Event(Unit)
            else -> {
                // The other items have no event of their own; the selection above is all.
            }
        }
    }
}
