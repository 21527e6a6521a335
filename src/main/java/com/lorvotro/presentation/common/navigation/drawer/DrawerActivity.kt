package com.lorvotro.presentation.common.navigation.drawer

import android.view.View
import com.lorvotro.domain.entity.drawer.DrawerItemType
import ui.BaseActivity

/**
 * Base of the drawer-era host activities: each names the drawer item it stands for.
 */
abstract class DrawerActivity : BaseActivity() {

    /** The drawer item of this screen; null when it has none. */
    open fun getDrawerItemType(): DrawerItemType? = null

    /** The view with the id in this activity's layout, or null; hosts may keep the views they found. */
    open fun findViewCached(resourceId: Int): View? = findViewById(resourceId)
}
