/*
 * Activity helpers for runtime permissions and messages. They check a permission, open the app's
 * system details page, and show a rationale dialog whose positive button requests the permission
 * and then runs a callback. A snackbar helper shows text on the window's root view.
 */
package com.lorvotro.presentation.common.extension

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.hasPermission(permission: String): Boolean = ContextCompat.checkSelfPermission(
    this,
    permission
) == PackageManager.PERMISSION_GRANTED

fun openAppSettings(activity: FragmentActivity?) {
    // When activity is null, nothing is started.
    activity?.startActivityForResult(
        Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package scheme URI names this app, so the settings screen opens on its details
            // page.
            data = Uri.fromParts("package", activity?.applicationContext?.packageName, null)
        },
        // request code of the app settings screen
        2003
    )
}

fun FragmentActivity.showPermissionRationale(
    requestCode: Int,
    @StringRes messageRes: Int,
    permission: String,
    callback: () -> Unit
) {
    AlertDialog.Builder(
        this,
        2132082699
    )
        .setMessage(messageRes)
        .setNegativeButton(2132017314) { dialog, _ -> dialog.dismiss() }
        .setPositiveButton(2132017189) { _, _ ->
            ActivityCompat.requestPermissions(
                this,
                arrayOf(permission),
                requestCode
            )
            // The callback runs as soon as the request is sent, not when the user answers it; the
            // grant result comes back through the activity's permission result callback.
            callback.invoke()
        }
        .show()
}

fun Activity.showSnackbar(
    text: String,
    duration: Int
) = window.decorView.rootView.showSnackbar(duration, text)
