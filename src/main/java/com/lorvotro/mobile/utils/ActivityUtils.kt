package com.lorvotro.mobile.utils

import android.app.Activity
import android.support.v7.widget.Toolbar
import com.lorvotro.mobile.R

/** Small helpers of the older screens. */
object ActivityUtils {

    /** Shows [title] as the screen's title, on its toolbar where its layout has one. */
    @JvmStatic
    fun setToolbarTitle(activity: Activity, title: String) {
        activity.title = title
        activity.findViewById<Toolbar?>(R.id.toolbar)?.title = title
    }
}
