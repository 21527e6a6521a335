/*
 * Handles the buttons of the two dialogs that LocationManager builds, with mode choosing the
 * action: 0 and 1 are the cancel and open-settings buttons of the permission dialog, and 2 and 3
 * are the cancel and accept buttons of the Play services dialog. Every branch dismisses the dialog
 * after acting.
 */
package com.lorvotro.presentation.ui.location.manager

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.core.app.ActivityCompat
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.openAppSettings
import com.lorvotro.presentation.ui.main.MainActivity

class LocationDialogClickListener(
    private val locationManager: LocationManager,
    private val mode: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> {
                with(locationManager) {
                    disable()
                    dialog.dismiss()
                }
            }
            // Opens app settings only when the system will not show a rationale and the request
            // was not user-initiated; otherwise it signals MainActivity's view model by setting
            // locationLiveData to true.
            1 -> {
                with(locationManager) {
                    val activityContext = locationManager.activity
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            activityContext,
                            android.Manifest.permission.ACCESS_COARSE_LOCATION
                        ) && !userInitiated
                    ) {
                        openAppSettings(activityContext)
                    } else {
                        (callback as MainActivity).locationSelectViewModel.locationLiveData.value = true
                    }

                    dialog.dismiss()
                }
            }
            2 -> {
                with(locationManager) {
                    disable()
                    dialog.dismiss()
                }
            }
            else -> {
                // Tries the URI from app_play_store_deep_link first; if starting it throws, for
                // example when no app handles it, it falls back to the app_play_store URI.
                with(locationManager) {
                    try {
                        var uri =
                            Uri.parse(activity.resources.getString(R.string.app_play_store_deep_link))
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                        val uri = Uri.parse(activity.resources.getString(R.string.app_play_store))
                        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    }
                }
                dialog.dismiss()
            }
        }
    }
}
