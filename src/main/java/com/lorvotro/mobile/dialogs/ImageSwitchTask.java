/*
 * Cycles NoConnectionDialog's wifi picture through four frames, one per timer tick, by posting
 * each change to the UI thread and advancing the dialog's own frame index.
 */
package com.lorvotro.mobile.dialogs;

import android.support.v4.app.FragmentActivity;

import com.lorvotro.mobile.R;

import java.util.TimerTask;

/** Runs on NoConnectionDialog's timer: shows the wifi frames one after the other on the UI thread. */
final class ImageSwitchTask extends TimerTask {
    private static final int[] FRAMES = {R.drawable.no_connection_wifi_0, R.drawable.no_connection_wifi_1,
            R.drawable.no_connection_wifi_2, R.drawable.no_connection_wifi_3};
    private final NoConnectionDialog dialog;

    ImageSwitchTask(NoConnectionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        FragmentActivity activity = dialog.getActivity();
        // A fragment that is not attached has no activity, so this tick is skipped.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (dialog.imageWifiSwitcher != null) {
                dialog.imageWifiSwitcher.setImageResource(FRAMES[dialog.currentImageIndex]);
                // Wraps at the array's length: index 3 shows the fourth frame and sets the next
                // index to 0.
                dialog.currentImageIndex = (dialog.currentImageIndex + 1) % FRAMES.length;
            }
        });
    }
}
