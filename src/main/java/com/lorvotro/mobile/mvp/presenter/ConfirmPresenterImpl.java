/*
 * Drives the code-entry step of sign-in with the ConfirmationData handed on from the number or
 * e-mail step. Attaching the view disables registration and names where the code was sent.
 * confirmCode checks the code's length, then sends it with that step's token. The resend and
 * voice-call requests reuse the same token. Every request goes into one CompositeDisposable, which
 * is cleared when the view leaves for good.
 */
package com.lorvotro.mobile.mvp.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.lorvotro.mobile.R;
import com.lorvotro.mobile.data.network.ApiService;
import com.lorvotro.mobile.di.Injector;
import com.lorvotro.mobile.items.RetrofitItems;
import com.lorvotro.mobile.mvp.model.ConfirmationData;
import com.lorvotro.mobile.mvp.presenter.contract.ConfirmPresenter;
import com.lorvotro.mobile.mvp.ui.contract.ConfirmationView;
import com.lorvotro.mobile.network.RetrofitException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Presenter of the code step (used by ConfirmNumberFragment): the four-digit code
 * is sent with the number step's token to auth/number-verification; the code can be sent again by
 * SMS (auth/resend) or read out in a call (auth/ivr-request).
 */
public class ConfirmPresenterImpl extends MvpBasePresenter<ConfirmationView> implements ConfirmPresenter {

    /**
     * A shorter code is rejected on the device with no request. A longer code is not cut and goes
     * to the server as typed.
     */
    private static final int CODE_LENGTH = 4;

    @Inject
    ApiService apiService;

    private final ConfirmationData confirmationData;
    /**
     * Holds the verify, resend and voice-call requests so a final detach can cancel those still
     * running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public ConfirmPresenterImpl(ConfirmationData confirmationData) {
        this.confirmationData = confirmationData;
        Injector.getInstance().getComponent().inject(this);
    }

    @Override
    public void attachView(ConfirmationView view) {
        super.attachView(view);
        // Registration starts disabled. The description shows getDestination, which is the number
        // if one was given, else the e-mail address.
        view.setRegisterEnabled(false);
        view.setDescription(R.string.sentVerifyCodeMessage, confirmationData.getDestination());
        view.showDescription();
    }

    @Override
    public void confirmCode(String code) {
        // A null or short code such as "123" shows an error and returns. "12345" passes this
        // check.
        if (code == null || code.length() < CODE_LENGTH) {
            if (isViewAttached()) getView().showError(R.string.error_phone_number);
            return;
        }
        disposables.add(apiService.sendVerificationCode(new RetrofitItems.Pincode(confirmationData.getToken(), code))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userItem -> {
                    // On success the reply is logged first, then the same ConfirmationData is
                    // handed on, so the next step gets the number or address and token.
                    if (isViewAttached()) {
                        getView().logSuccess(userItem);
                        getView().onConfirmed(confirmationData);
                    }
                }, error -> {
                    if (isViewAttached()) {
                        // The failure is logged with no detail before the converted network error
                        // is shown.
                        getView().logFailure(null);
                        getView().showNetworkError(RetrofitException.castError(error));
                    }
                }));
    }

    @Override
    public void resendSms() {
        disposables.add(apiService.resendCode(new RetrofitItems.Token(confirmationData.getToken()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ok -> {
                    if (isViewAttached()) getView().onCodeResent();
                }, this::onError));
    }

    @Override
    public void requestVoiceCall() {
        // Only a failure reaches the view; a successful call request gives the user no feedback
        // from here.
        disposables.add(apiService.resendCodeViaCall(new RetrofitItems.Token(confirmationData.getToken()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ok -> {
                }, this::onError));
    }

    private void onError(Throwable error) {
        if (isViewAttached()) getView().showNetworkError(RetrofitException.castError(error));
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // When the instance is retained, the requests keep running and report to the view once it
        // is attached again. Otherwise clear() cancels them, and the composite can still take new
        // requests afterwards.
        if (!retainInstance) disposables.clear();
    }
}
