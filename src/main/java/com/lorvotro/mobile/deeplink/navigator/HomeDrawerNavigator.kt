/*
 * Selects a home drawer entry on a context that implements DeepLinkHandler, through the
 * fragment-manager entry point rather than navigate. It is the only navigator here that reports
 * non-root and drawer navigation, and its successor is parcelled ahead of the drawer item.
 */
package com.lorvotro.mobile.deeplink.navigator

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.app.FragmentManager
import com.lorvotro.mobile.deeplink.DeepLinkHandler
import com.lorvotro.mobile.log.LoggerFactory

class HomeDrawerNavigator : BaseNavigator {

    /**
     * Drawer entry identifier handed to DeepLinkHandler.navigateTo.
     */
    private val drawerItem: Int

    constructor(drawerItem: Int) : super(null) {
        this.drawerItem = drawerItem
    }

    // The given drawer item is selected after the successor is set.
    constructor(drawerItem: Int, successor: BaseNavigator) : super(successor) {
        this.drawerItem = drawerItem
    }

    constructor(source: Parcel) : super(source) {
        // This is read after the successor, matching writeToParcel. The unparcelled value is
        // whatever was stored.
        drawerItem = source.readInt()
    }

    override fun navigateWithFragmentManager(context: Context, fragmentManager: FragmentManager) {
        // Logs whether the context is a DeepLinkHandler; when it is not, nothing happens, and the
        // fragment manager is unused either way.
        logger.log(context is DeepLinkHandler)
        if (context is DeepLinkHandler) {
            context.navigateTo(drawerItem, false)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(drawerItem)
    }

    override fun isRoot() = false

    override fun isDrawerNavigation() = true

    override fun describeContents() = 0

    companion object {
        private val logger = LoggerFactory.create(HomeDrawerNavigator::class.java)
        @JvmField
        val CREATOR: Parcelable.Creator<HomeDrawerNavigator> = HomeDrawerNavigatorCreator()
    }
}
