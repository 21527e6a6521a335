/*
 * Passes each received broadcast first to Google Analytics' CampaignTrackingReceiver and then to
 * Localytics' ReferralReceiver. It creates a fresh instance of each per broadcast and hands both
 * the same context and intent.
 */
package com.lorvotro.mobile.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.analytics.CampaignTrackingReceiver;
import com.localytics.android.ReferralReceiver;

public class ReferrerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        CampaignTrackingReceiver campaign = new CampaignTrackingReceiver();
        campaign.onReceive(context, intent);

        ReferralReceiver referral = new ReferralReceiver();
        referral.onReceive(context, intent);
    }
}
