/*
 * Base for analytics events that are queued as Parcelables: enqueue wraps the event in an Intent
 * and hands it to LogEventJobIntentService.
 */
package com.lorvotro.mobile.log.analytics;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.Nullable;

public abstract class BaseLogEventModel implements Parcelable {

    BaseLogEventModel() {
    }

    public void enqueue(@Nullable Context context) {
        // Without a context the event is dropped and nothing signals it.
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("BUNDLE_KEY_LOG_EVENT_MODEL", this);
        LogEventJobIntentService.enqueue(context, intent);
    }

    /**
     * Sends this event to analytics; called from {@link LogEventJobIntentService}.
     */
    public abstract void process();

}
