package com.lorvotro.presentation.common.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import com.lorvotro.domain.entity.serp.SerpFilterObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.launchDeepLinkPendingIntent
import com.lorvotro.presentation.ui.main.MainActivity

/**
 * Moves of the drawer-era host activities into the current app: the dialler, the main screen and the
 * results screen of MainActivity's graph.
 */
object Navigation {

    /** Opens the dialler with the number filled in; the user places the call. */
    @JvmStatic
    fun callPhone(activity: Activity, phoneNumber: String) {
        activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
    }

    /** Back to MainActivity, closing the screens opened above it. */
    @JvmStatic
    fun openMainScreen(activity: Activity) {
        activity.startActivity(
            Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
        activity.finish()
    }

    /** Opens the results of the filter, as MainActivity opens a filter link. */
    @JvmStatic
    fun openSerpWithFilter(activity: Activity, filterObject: SerpFilterObject?) {
        launchDeepLinkPendingIntent(activity, R.id.serpFragment, bundleOf("serpFilterObject" to filterObject))
    }
}
