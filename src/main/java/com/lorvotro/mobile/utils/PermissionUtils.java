package com.lorvotro.mobile.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import java.util.Arrays;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Runtime permission checks of the older screens.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /** Whether the app may read the device's location (fine or coarse). */
    public static boolean hasLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the permissions from a screen or a support fragment, as EasyPermissions did in the
     * version the older screens were written for: when the user refused them before, the rationale
     * is shown first with the two buttons, and the negative one reports the permissions denied to the
     * host's {@link EasyPermissions.PermissionCallbacks}. The answer comes to the host's
     * onRequestPermissionsResult.
     */
    public static void requestPermissions(final Object host, String rationale, int positiveButton, int negativeButton,
                                          final int requestCode, final String... perms) {
        final Activity activity = host instanceof Fragment ? ((Fragment) host).getActivity() : (Activity) host;
        boolean showRationale = false;
        for (String perm : perms) {
            showRationale |= host instanceof Fragment
                    ? ((Fragment) host).shouldShowRequestPermissionRationale(perm)
                    : ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
        }
        if (!showRationale) {
            askSystem(host, activity, requestCode, perms);
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(positiveButton, (dialog, which) -> askSystem(host, activity, requestCode, perms))
                .setNegativeButton(negativeButton, (dialog, which) -> {
                    if (host instanceof EasyPermissions.PermissionCallbacks) {
                        ((EasyPermissions.PermissionCallbacks) host).onPermissionsDenied(requestCode, Arrays.asList(perms));
                    }
                })
                .show();
    }

    private static void askSystem(Object host, Activity activity, int requestCode, String[] perms) {
        if (host instanceof Fragment) {
            ((Fragment) host).requestPermissions(perms, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, perms, requestCode);
        }
    }
}
