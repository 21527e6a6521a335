/*
 * Fetches the current Firebase instance ID token as JobIntentService work and passes it to
 * Localytics and to the app's API. Work is queued through enqueue, and onCreate injects the
 * ApiService. onHandleWork then blocks first on the token task and then on the upload, so the work
 * ends only after the request finishes. The upload subscription is held in a CompositeDisposable
 * that onDestroy clears.
 */
package com.lorvotro.mobile.services;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.localytics.android.Localytics;
import com.lorvotro.mobile.di.Injector;
import com.lorvotro.mobile.data.network.ApiService;
import com.lorvotro.data.entity.model.remote.notifications.FcmToken;
import com.lorvotro.mobile.log.Logger;
import com.lorvotro.mobile.log.LoggerFactory;

public class MyFirebaseInstanceIDService extends BaseJobIntentService {

    private static final Logger logger = LoggerFactory.getLogger(MyFirebaseInstanceIDService.class);

    /**
     * Set by the injector in onCreate and used only in handleToken.
     */
    ApiService apiService;

    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public static void enqueue(Context context, Intent tokenReceived) {
        // JobIntentService requires every enqueue with job id 2 to name this same class.
        enqueueWork(context, MyFirebaseInstanceIDService.class, 2, tokenReceived);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Injector.getInstance().getComponent().inject(this);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        try {
            // Tasks.await blocks this background thread until the token task completes. An error
            // ends the work without a token.
            handleToken(Tasks.await(FirebaseInstanceId.getInstance().getInstanceId()));
        } catch (Throwable t) {
        }
    }

    private void handleToken(InstanceIdResult task) {
        String token = task.getToken();
        new StringBuilder("Refreshed token: ").append(token);
        if (!TextUtils.isEmpty(token)) {
            Localytics.setPushRegistrationId(token);
            // Whichever callback fires counts this down, so the wait below lasts until the request
            // on the io scheduler succeeds or fails.
            final java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
            disposables.add(apiService.sendFirebaseToken(new FcmToken.Request(token))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(response -> { done.countDown(); logSuccess(response); },
                            error -> { done.countDown(); logError(error); }));
            try {
                done.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static void logSuccess(Object response) throws Exception {
    }

    private static void logError(Throwable error) throws Exception {
        logger.error("Sending the FCM token failed", error);
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

}
