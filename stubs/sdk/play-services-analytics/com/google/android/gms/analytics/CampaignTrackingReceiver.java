// Plain stand-in for Play services' Google Analytics campaign receiver (com.google.android.gms.analytics), which no
// package registry serves. It holds only the member the app calls: it keeps the install referrer of an
// INSTALL_REFERRER broadcast in the app's preferences (key "campaign_referrer") for the campaign it names.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

public class CampaignTrackingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent == null ? null : intent.getStringExtra("referrer");
        if (referrer != null) {
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putString("campaign_referrer", referrer).apply();
        }
    }
}
