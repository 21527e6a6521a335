package com.lorvotro.mobile.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import java.util.List;

import androidx.navigation.ScreenUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.localytics.android.Localytics;
import com.lorvotro.mobile.analytics.Analytics;
import com.lorvotro.mobile.log.Logger;
import com.lorvotro.mobile.log.LoggerFactory;
import com.lorvotro.mobile.tools.ScreenTracker;

/**
 * Base for app screens: starts push token registration and logs notification events on every
 * create.
 */
public abstract class ParentActivity extends AppCompatActivity {

  @SuppressWarnings("unused")
  private static final Logger logger = LoggerFactory.getLogger(ParentActivity.class);

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Any failure here is swallowed so onCreate always continues.
    try {
      FirebaseInstanceId.getInstance().getInstanceId()
          .addOnSuccessListener(result -> registerPushRegistrationId(result));
    } catch (Throwable ignored) {
    }

    // Only launches flagged as coming from a notification call to action are tracked.
    if (getIntent() != null && getIntent().getExtras() != null && getIntent()
        .getBooleanExtra("IS_FROM_NOTIFICATION_CTA", false)) {
      final int notificationId =
          getIntent().getIntExtra("NOTIFICATION_TYPE",
              -1);
      final String notificationTitle =
          ScreenUtils.b(notificationId);
      // "open" is logged once per count, then "click" once; a count of 3 gives 4 events. A missing
      // count means one "open".
      final int openEventCount =
          getIntent().getIntExtra("NOTIFICATION_COUNT", 1);

      for (int i = 0; i < openEventCount; i++) {
        trackNotificationEvent(notificationTitle, notificationId, "open");
      }
      trackNotificationEvent(notificationTitle, notificationId, "click");
    }
  }

  private static void registerPushRegistrationId(final InstanceIdResult result) {
    final String token = result.getToken();

    // Empty or null tokens are not passed to Localytics.
    if (!TextUtils.isEmpty(token)) {
      Localytics.setPushRegistrationId(token);
    }
  }


  private static void trackNotificationEvent(final String notificationTitle,
      final int notificationId,
      final String action) {
    ScreenTracker.trackNotification(notificationTitle, action, notificationId);
    Analytics.logEvent("notifications",
        notificationTitle,
        action,
        true);
  }

  /**
   * Does nothing here; subclasses may override it.
   */
  public void hideLoading() {

  }

  /**
   * EasyPermissions' answer for the screens that take its callbacks: the permission was given.
   * Hands on to {@link #onPermissionGiven()}.
   */
  public void onPermissionsGranted(int requestCode, List<String> perms) {
    onPermissionGiven();
  }

  /**
   * EasyPermissions' answer for the screens that take its callbacks: the permission was denied.
   * Hands on to {@link #onPermissionDenied(int)}.
   */
  public void onPermissionsDenied(int requestCode, List<String> perms) {
    onPermissionDenied(requestCode);
  }

  /** A runtime permission this screen asked for was given; screens that ask override it. */
  public void onPermissionGiven() {
  }

  /** A runtime permission this screen asked for was denied; screens that ask override it. */
  public void onPermissionDenied(int requestCode) {
  }

  /**
   * Makes the toolbar this screen's action bar with its home (up) button shown; below API 17 it is
   * mirrored as {@link #flipToolbarForRtl(Toolbar)} does.
   */
  public void setupToolbar(Toolbar toolbar) {
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    flipToolbarForRtl(toolbar);
  }

  protected static void flipToolbarForRtl(Toolbar toolbar) {
    // Only below API 17: the toolbar is mirrored, then each child is mirrored back, so items move
    // to the mirrored side but still read normally.
    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
      toolbar.setScaleX(-1);
      for (int i = 0, c = toolbar.getChildCount(); i < c; i++) {
        toolbar.getChildAt(i).setScaleX(-1);
      }
    }
  }
}
