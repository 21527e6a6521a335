/*
 * Shows a rating flow as a chain of dialogs over its own layout and finishes once the user picks a
 * path. The first dialog is the rating dialog. Choice 1 opens the store, choice 2 moves to a
 * support-options dialog, and choice 3 or the close button ends the flow. The support options can
 * lead to a feedback dialog. Two flags record which dialog is open, and onDestroy writes them into
 * the launch intent so that onCreate can decide which dialog to reopen when it reads that intent
 * again.
 */
package com.lorvotro.mobile.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import androidx.navigation.ScreenUtils;

import com.lorvotro.mobile.AppConfig;
import com.lorvotro.mobile.R;
import com.lorvotro.mobile.config.MarketType;
import com.lorvotro.mobile.dialogs.RatingDialog;
import com.lorvotro.mobile.dialogs.RatingFeedbackDialog;
import com.lorvotro.mobile.dialogs.RatingFeedbackListener;
import com.lorvotro.mobile.dialogs.RatingListener;
import com.lorvotro.mobile.dialogs.RatingSupportDialog;
import com.lorvotro.mobile.dialogs.RatingSupportListener;
import com.lorvotro.mobile.tools.AnalyticsAgent;
import com.lorvotro.mobile.utils.BrowserUtils;

public class RateActivity extends ParentActivity {

  /**
   * Set when the rating dialog is shown and cleared once the user answers it; onDestroy saves it
   * into the intent.
   */
  boolean showingRatingDialog = false;
  boolean showingSupportDialog = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_rate_trans);

    // The default is true, so a launch with no extras opens the rating dialog. If the activity is
    // destroyed while the support dialog is open, the saved values are false and true, and the
    // else-if branch reopens that dialog.
    if (getIntent().getBooleanExtra("SHOWING_RATING_DIALOG", true)) { // if is showing rating dialog or rating reopen activity
      // After recreation the fragment manager may already hold a restored rating dialog; it is
      // dismissed so that only the new one, wired to this instance's listener, is shown.
      Fragment existingDialog =
          getSupportFragmentManager().findFragmentByTag("RATING_DIALOG");
      if (existingDialog instanceof RatingDialog) ((RatingDialog) existingDialog).dismiss();

      RatingDialog ratingDialog = RatingDialog.newInstance();
      showingRatingDialog = true;
      ratingDialog.show(getSupportFragmentManager(), "RATING_DIALOG",
          new RatingListener() {
            @Override public void onRatingResult(int selectedValue) {
              // The flag clears before the switch, so a value outside 1 to 3 leaves the activity
              // open with no dialog and no flag set.
              showingRatingDialog = false;
              switch (selectedValue) {
                case 1:
                  AnalyticsAgent.getInstance().trackStoreRating();
                  // The market type from AppConfig decides which store to open; the activity then
                  // finishes either way.
                  if (AppConfig.marketType == MarketType.ALTERNATIVE) {
                    BrowserUtils.openAlternativeMarket(RateActivity.this);
                  } else {
                    BrowserUtils.openMarket(RateActivity.this);
                  }
                  finish();

                  break;
                case 2:
                  // Case 2 has already cleared showingRatingDialog, and showSupportRatingDialog
                  // sets showingSupportDialog, so a recreation at this point lands in the support
                  // branch.
                  showSupportRatingDialog();
                  break;
                case 3:
                  AnalyticsAgent.getInstance().trackRatingDismissed();
                  finish();
                  break;
              }
            }

            @Override public void onCloseClick() {
              AnalyticsAgent.getInstance().trackRatingDismissed();
              // Closing is treated as a back press rather than a direct finish().
              onBackPressed();
            }
          });
    } else if (getIntent().getBooleanExtra("SHOWING_SUPPORT_RATING_DIALOG", false)) {
      showSupportRatingDialog();
    } else {
      // When both saved flags are false, no dialog was open, so the screen closes at once instead
      // of showing an empty layout.
      finish();
    }
  }

  /**
   * Dismisses any support dialog restored under the same tag, marks the support dialog as showing
   * and shows a fresh one.
   */
  final void showSupportRatingDialog() {
    Fragment supportExistingDialog =
        getSupportFragmentManager().findFragmentByTag(
            "SUPPORT_OPTIONS_DIALOG");
    if (supportExistingDialog instanceof RatingSupportDialog) {
      ((RatingSupportDialog) supportExistingDialog).dismiss();
    }

    RatingSupportDialog supportOptionsDialog = RatingSupportDialog.newInstance();
    showingSupportDialog = true;
    supportOptionsDialog.showDialog(getSupportFragmentManager(), "SUPPORT_OPTIONS_DIALOG",
        new RatingSupportListener() {
          @Override public void onOptionSelected(int selectedValue) {
            showingSupportDialog = false;
            switch (selectedValue) {
              case 1:
                // Sending or cancelling the feedback dialog ends the flow the same way, by
                // tracking a dismissal and finishing.
                RatingFeedbackDialog.cancelDialog()
                    .showDialog(getSupportFragmentManager(), "SUPPORT_MESSAGE_DIALOG",
                        new RatingFeedbackListener() {
                          @Override public void onFeedbackSent() {
                            AnalyticsAgent.getInstance().trackRatingDismissed();
                            finish();
                          }

                          @Override public void onFeedbackCancelled() {
                            AnalyticsAgent.getInstance().trackRatingDismissed();
                            finish();
                          }
                        });
                break;
              case 2:
                AnalyticsAgent.getInstance().trackRatingDismissed();
                ScreenUtils.a(RateActivity.this, getString(R.string.lorvotro_number), false);
                finish();
                break;
              case 3:
                AnalyticsAgent.getInstance().trackRatingDismissed();
                finish();
                break;
            }
          }
        });
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // The flags are written after the dialogs' listeners have updated them, so the intent records
    // which dialog was still open at the moment of destruction.
    getIntent().putExtra("SHOWING_RATING_DIALOG", showingRatingDialog);
    getIntent().putExtra("SHOWING_SUPPORT_RATING_DIALOG", showingSupportDialog);
  }

}
