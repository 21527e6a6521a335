/*
 * Handles button clicks from the location dialogs, with the action picked by the kind code given
 * at construction. Kinds 0 and 2 stop updates and disable the manager, kind 3 either re-arms the
 * permission flow or opens app settings, and kind 1 opens a store page. Every handled kind
 * dismisses the dialog afterwards, and any other kind does nothing.
 */
package com.lorvotro.core.common.presentation.location

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.core.app.ActivityCompat
import app.ui.common.openAppSettings
import com.lorvotro.mobile.R

class LocationDialogClickListener(private val manager: LocationManager, private val kind: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                // stop() runs before enabled is cleared because stop() only removes updates while
                // enabled is still true.
                manager.stop()
                manager.enabled = false
                dialog?.dismiss()
            }

            2 -> {
                manager.stop()
                manager.enabled = false
                dialog?.dismiss()
            }

            3 -> {
                val activity = manager.activity
                when {
                    // True means the user may still be asked, so the app signals observers instead
                    // of sending the user to settings.
                    ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) -> {
                        // Observers of permissionState react to this flag; LocationManager itself
                        // does not read it.
                        manager.mutablePermissionState.value = true
                    }

                    else -> {
                        // With no rationale available the runtime prompt will not appear again, so
                        // only the settings screen can grant the permission.
                        openAppSettings(activity)
                    }
                }
                dialog?.dismiss()
            }

            1 -> {
                val activity = manager.activity
                // If no activity can handle the first link, startActivity throws and the second
                // link is tried instead; any Exception triggers this fallback.
                try {
                    val uri = activity.resources.getString(R.string.play_store_app_link)
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(uri)
                        )
                    )
                } catch (_: Exception) {
                    val uri = activity.resources.getString(R.string.play_store_link)
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(uri)
                        )
                    )
                }
                dialog?.dismiss()
            }
        }
    }
}
