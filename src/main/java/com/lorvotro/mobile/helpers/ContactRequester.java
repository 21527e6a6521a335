package com.lorvotro.mobile.helpers;

import com.lorvotro.mobile.data.network.ApiService;
import com.lorvotro.mobile.di.Injector;
import com.lorvotro.mobile.network.RetrofitException;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks the server to start a chat about a listing (chat/listings/{id}/start) and hands the answer,
 * the seller's and the user's chat ids, to its callback. One request at a time; cancel drops the
 * running one, whose answer then reaches nobody.
 */
public class ContactRequester {

    @Inject
    ApiService apiService;

    private final ContactCallback callback;
    private Disposable request;

    public ContactRequester(ContactCallback callback) {
        this.callback = callback;
        Injector.getInstance().getComponent().inject(this);
    }

    public boolean isRequesting() {
        return request != null && !request.isDisposed();
    }

    public void request(int offerId) {
        cancel();
        request = apiService.startOfferChat(offerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> request = null)
                .subscribe(callback::onUserLoaded,
                        throwable -> callback.onError(RetrofitException.castError(throwable)));
    }

    public void cancel() {
        if (request != null) {
            request.dispose();
            request = null;
        }
    }
}
