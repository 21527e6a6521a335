package com.lorvotro.mobile.feature.location;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.lorvotro.mobile.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The dialogs of location detection: the wait while it searches (cancelling it stops the
 * search), the request to turn location on, the permission request, and the way to the app's
 * settings once the permission was denied. One dialog shows at a time.
 */
public class LocationDialogHelper {

    private Dialog dialog;

    public void showLoading(Activity activity, final LocationDetector2 detector) {
        hideDialog();
        ProgressDialog progress = new ProgressDialog(activity);
        progress.setMessage(activity.getString(R.string.location_detecting));
        progress.setCancelable(true);
        progress.setOnCancelListener(d -> detector.release());
        progress.show();
        dialog = progress;
    }

    public void showLocationDialog(final Activity activity, final LocationDetector2 detector,
                                   final LocationEvent.DialogData data) {
        hideDialog();
        dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.location_turn_on)
                .setPositiveButton(R.string.location_settings_button,
                        (d, which) -> activity.startActivityForResult(data.getSettingsIntent(), data.getRequestCode()))
                .setNegativeButton(android.R.string.cancel, (d, which) -> detector.release())
                .show();
    }

    /** Asks for the location permission; the answer comes to the activity's permission callbacks. */
    public static void requestLocationPermission(Resources resources, int requestCode, Activity activity) {
        EasyPermissions.requestPermissions(activity, resources.getString(R.string.permission_location_rationale),
                requestCode, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Sends the user to the app's settings to allow location; onOpenSettings runs as they go. */
    public void showPermissionDialog(final Activity activity, final Function0<Unit> onOpenSettings) {
        hideDialog();
        dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.location_permission_settings)
                .setPositiveButton(R.string.location_settings_button, (d, which) -> {
                    onOpenSettings.invoke();
                    activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null)));
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** As {@link #showLoading(Activity, LocationDetector2)}, for a screen's context (an activity). */
    public void showLoading(android.content.Context context, final LocationDetector2 detector) {
        if (context instanceof Activity && detector != null) {
            showLoading((Activity) context, detector);
        }
    }

    /** As {@link #showLocationDialog}, for a screen's context (an activity). */
    public void showEnableLocationDialog(android.content.Context context, final LocationDetector2 detector,
                                         final LocationEvent.DialogData data) {
        if (context instanceof Activity && detector != null && data != null) {
            showLocationDialog((Activity) context, detector, data);
        }
    }

    /** As {@link #requestLocationPermission}, for the activity taking the permission callbacks. */
    public static void requestPermission(Resources resources, int requestCode,
                                         EasyPermissions.PermissionCallbacks callbacks) {
        if (callbacks instanceof Activity) {
            requestLocationPermission(resources, requestCode, (Activity) callbacks);
        }
    }

    public void dismiss() {
        hideDialog();
    }

    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
