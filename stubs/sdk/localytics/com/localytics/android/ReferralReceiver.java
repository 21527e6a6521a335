// Plain stand-in for the Localytics SDK's install-referral receiver (see Localytics.java beside it). It holds only
// the member the app calls: it keeps the install referrer of an INSTALL_REFERRER broadcast in the app's preferences
// (key "localytics_referrer"); this stand-in sends nothing.
package com.localytics.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

public class ReferralReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent == null ? null : intent.getStringExtra("referrer");
        if (referrer != null) {
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putString("localytics_referrer", referrer).apply();
        }
    }
}
