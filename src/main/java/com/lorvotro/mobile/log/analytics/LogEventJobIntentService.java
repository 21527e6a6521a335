package com.lorvotro.mobile.log.analytics;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;

import com.lorvotro.mobile.log.Logger;
import com.lorvotro.mobile.log.LoggerFactory;
import com.lorvotro.mobile.services.BaseJobIntentService;

public class LogEventJobIntentService extends BaseJobIntentService {

    private static Logger logger = LoggerFactory.getLogger(LogEventJobIntentService.class);

    public static void enqueue(@NonNull Context context, @NonNull Intent intent) {
        // JobIntentService needs the same job id on every enqueue for this service class.
        JobIntentService.enqueueWork(context, LogEventJobIntentService.class, 0x03, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        BaseLogEventModel model = null;
        // A missing model is skipped. Exceptions from process() are caught, so one bad event is
        // dropped and the service keeps running.
        try {
            model = intent.getParcelableExtra("BUNDLE_KEY_LOG_EVENT_MODEL");
            if (model != null) {
                model.process();
            }
        } catch (Exception e) {
            new StringBuilder("OnHandleWork ").append(model);
        }
    }

}
