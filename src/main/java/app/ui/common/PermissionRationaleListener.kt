/*
 * Handles the positive button of a permission dialog. If the platform says a rationale is due, it
 * requests the permission again. Otherwise it opens the app's settings. It then runs onDismiss and
 * closes the dialog. Mode 0 uses openAppSettings, and every other mode uses the
 * openApplicationSettings extension.
 */
package app.ui.common

import android.content.DialogInterface
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.lorvotro.presentation.common.extension.openApplicationSettings

/**
 * mode defaults to 0. requestCode is passed to requestPermissions so the activity's result
 * callback can match the answer.
 */
class PermissionRationaleListener(private val requestCode: Int,
                                  private val mode: Int = 0,
                                  private val activity: FragmentActivity,
                                  private val permission: String,
                                  val onDismiss: (() -> Unit)?)
    : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> {
                // When no rationale is reported, a new request may not prompt the user, so the
                // settings screen is the route offered instead.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
                } else {
                    openAppSettings(activity)
                }

                // Both branches invoke onDismiss before dismissing the dialog, whichever path was
                // taken.
                onDismiss?.invoke()
                dialog.dismiss()
            }
            else -> {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
                } else {
                    openApplicationSettings(activity)
                }

                onDismiss?.invoke()
                dialog.dismiss()
            }
        }
    }

}
