/*
 * A Retrofit callback for the purchase sync: any HTTP response, whether success or error status,
 * hands the purchases back to HomeActivity.checkPurchases with a null second argument, while a
 * network failure only prints the stack trace.
 */
package com.lorvotro.mobile.activities;

import android.support.annotation.NonNull;

import com.lorvotro.mobile.items.SyncPurchasesResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class PurchaseSyncCallback implements Callback<SyncPurchasesResponse> {

    private HomeActivity activity;
    private List payloads;

    PurchaseSyncCallback(HomeActivity activity, List payloads) {
        this.activity = activity;
        this.payloads = payloads;
    }

    @Override
    public final void onResponse(@NonNull Call<SyncPurchasesResponse> call, @NonNull Response<SyncPurchasesResponse> response) {
        activity.checkPurchases(payloads, null);
    }

    @Override
    public final void onFailure(@NonNull Call<SyncPurchasesResponse> call, @NonNull Throwable t) {
        t.printStackTrace();
    }
}
