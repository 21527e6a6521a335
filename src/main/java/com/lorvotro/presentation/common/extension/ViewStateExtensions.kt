package com.lorvotro.presentation.common.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.show() = visible()

fun View.visibleOrGone(isVisible: Boolean) = if (isVisible) visible() else gone()

fun TextView.setBlankText() {
    text = ""
}

/** Inflates a row for a RecyclerView: the parent gives layout params, the row is not attached. */
fun ViewGroup.inflate2(layoutRes: Int): View =
    LayoutInflater.from(context).inflate(layoutRes, this, false)

@JvmName("inflateRow")
fun inflate2(parent: ViewGroup, layoutRes: Int): View = parent.inflate2(layoutRes)

/** "5 minutes ago", "yesterday" ... for a time in epoch milliseconds. */
fun Context.getRelativeDateString(time: Long): String =
    DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()

@JvmName("relativeDateString")
fun getRelativeDateString(context: Context, time: Long): String = context.getRelativeDateString(time)

/** Opens this app's page in the system settings, where a denied permission can be granted. */
fun openApplicationSettings(activity: Activity) {
    activity.startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}
