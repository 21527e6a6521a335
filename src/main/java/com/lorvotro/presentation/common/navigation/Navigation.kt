package com.lorvotro.presentation.common.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.addetails.AdDetailsInstanceObject
import com.lorvotro.domain.entity.addetails.SummaryObject
import com.lorvotro.domain.entity.serp.SerpFilterObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.launchDeepLinkPendingIntent

/**
 * Moves of the drawer-era host activities into the current app: the dialler and the results screen of
 * MainActivity's graph.
 */
object Navigation {

    /** Opens the dialler with the number filled in; the user places the call. */
    @JvmStatic
    fun callPhone(activity: Activity, phoneNumber: String) {
        activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
    }

    /** Opens the results of the filter, as MainActivity opens a filter link. */
    @JvmStatic
    fun openSerpWithFilter(activity: Activity, filterObject: SerpFilterObject?) {
        launchDeepLinkPendingIntent(activity, R.id.serpFragment, bundleOf("serpFilterObject" to filterObject))
    }

    /**
     * Opens the chosen ad's details with the summaries to page through, as a list screen hands them to the
     * graph's details screen (requestCode is the source screen's code).
     */
    @JvmStatic
    fun openAdDetails(activity: Activity, requestCode: Int, selectedAdId: Long, adList: Array<SummaryObject>?) {
        launchDeepLinkPendingIntent(
            activity,
            R.id.adDetailsFragment,
            bundleOf("adDetailsObject" to AdDetailsInstanceObject(requestCode, AdObject(selectedAdId), adList))
        )
    }
}
