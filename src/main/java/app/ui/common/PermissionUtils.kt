package app.ui.common

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.lorvotro.presentation.R

/**
 * Request code for the settings screen, so onActivityResult can tell the return from it apart.
 */
private const val REQUEST_CODE_SETTINGS = 2003

// Check if a permission is granted
fun isPermissionGranted(activity: FragmentActivity, permission: String): Boolean {
    return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
}

// Navigates to the app's settings
fun openAppSettings(activity: FragmentActivity?) {
    // A null activity makes this a no-op.
    activity?.startActivityForResult(Intent().apply {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // A "package" URI with this app's name selects its own details page.
        data = Uri.fromParts("package", activity?.applicationContext?.packageName, null)
    }, REQUEST_CODE_SETTINGS)
}

// Shows a dialog with the given message; its positive button requests the permission again or opens the app's settings
fun showAppSettingDialog(requestCode: Int,
                         messageId: Int,
                         activity: FragmentActivity,
                         permission: String,
                         onDismiss: (() -> Unit)?) {
    // The positive listener gets the default mode 0, so a settings launch from here uses
    // REQUEST_CODE_SETTINGS.
    AlertDialog.Builder(activity, R.style.AppTheme_Base)
            .setMessage(messageId)
            .setNegativeButton(R.string.popup_cancel, ButtonClickListener(0))
            .setPositiveButton(R.string.popup_ok, PermissionRationaleListener(requestCode, activity = activity, permission = permission, onDismiss = onDismiss))
            .show()
}
