/*
 * loadBumps marks the view as loading, looks up InAppPurchaseApi from the Injector on each call
 * and queues the request; its callback clears loading and shows either the bumps or an error. Each
 * step first checks that a view is still attached.
 */
package com.lorvotro.mobile.activities.bump.fragments;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.lorvotro.mobile.di.Injector;
import com.lorvotro.mobile.items.BumpItem;
import com.lorvotro.mobile.items.BumpListRequestModel;
import com.lorvotro.mobile.network.InAppPurchaseApi;
import com.lorvotro.mobile.network.RetrofitException;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Loads the bumps the server offers for one listing and hands them to the list. */
public class BumpListPresenter extends MvpBasePresenter<BumpListView> {

    public void loadBumps(int offerId) {
        // With no view attached the request is still sent; only the spinner is skipped.
        if (getView() != null) getView().setLoading(true);
        InAppPurchaseApi api = Injector.getInstance().getComponent().get(InAppPurchaseApi.class);
        api.getBumpList(new BumpListRequestModel(offerId)).enqueue(new Callback<List<BumpItem>>() {
            @Override
            public void onResponse(Call<List<BumpItem>> call, Response<List<BumpItem>> response) {
                // The answer can arrive after the view has detached; it is then dropped without
                // clearing loading.
                if (getView() == null) return;
                getView().setLoading(false);
                // A successful response whose body is null is reported as an HTTP error, not as an
                // empty list.
                if (response.isSuccessful() && response.body() != null) {
                    getView().showBumps(response.body());
                } else {
                    getView().showError(RetrofitException.httpError(call.request().url().toString(), response, null));
                }
            }

            @Override
            public void onFailure(Call<List<BumpItem>> call, Throwable t) {
                if (getView() == null) return;
                getView().setLoading(false);
                // Network and parsing failures reach the view through castError instead of as the
                // raw Throwable.
                getView().showError(RetrofitException.castError(t));
            }
        });
    }
}
