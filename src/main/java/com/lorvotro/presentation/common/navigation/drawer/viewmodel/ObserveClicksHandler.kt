/*
 * Handles drawer adapter actions. Anything that is not a MenuItemAction is dropped, every click
 * except DarkMode posts a menu event, and a click on an item other than type runs ClickRunnable
 * later.
 */
package com.lorvotro.presentation.common.navigation.drawer.viewmodel

import android.os.Handler
import androidx.core.location.ClickRunnable
import com.lorvotro.domain.entity.drawer.DrawerItemType
import com.lorvotro.presentation.adapter.BaseAction
import app.viewmodel.AppUpdateDialogEvent as Event
import zd.MenuItemAction

class ObserveClicksHandler(
    private val model: DrawerViewModel,
    private val type: DrawerItemType
) : (BaseAction) -> Unit {

    override fun invoke(action: BaseAction) {
        if (action !is MenuItemAction) { return }

        if (action.drawerItem != DrawerItemType.DarkMode) {
            model.menuEvent.postValue(Event(5))
        }
        if (type != action.drawerItem) {
            // Handler() uses the calling thread's Looper, so the runnable runs after this callback
            // returns.
            Handler().post(ClickRunnable(action, model))
        }
    }
}
