/*
 * Checks a mobile number and an optional e-mail address, then requests a sign-in code for them.
 * submit passes both inputs through ScreenUtils.b and fills empty ones from loginData. It rejects
 * a number that is not exactly 11 digits, or an address that fails ScreenUtils.isValidEmail. It
 * then calls apiService.loginRegister on the io scheduler. The reply arrives on the main thread
 * and goes to navigateToLogin with the number, address, token and new-user flag; failures go to
 * showError. Requests are held in one CompositeDisposable, which a final detach clears.
 */
package com.lorvotro.mobile.mvp.presenter;

import android.text.TextUtils;

import androidx.navigation.ScreenUtils;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.lorvotro.mobile.R;
import com.lorvotro.mobile.data.network.ApiService;
import com.lorvotro.mobile.di.Injector;
import com.lorvotro.mobile.items.RetrofitItems;
import com.lorvotro.mobile.mvp.model.ConfirmationData;
import com.lorvotro.mobile.mvp.presenter.contract.PhoneRegisterPresenter;
import com.lorvotro.mobile.mvp.ui.contract.LoginRegisterView;
import com.lorvotro.mobile.network.RetrofitException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Presenter of the phone and e-mail screen (used by LoginRegisterFragment): the
 * mobile number, with the e-mail address if one is given, is sent to auth/number, and the answer's
 * token goes on to the code step. A field left empty takes the number or address of the data the
 * screen was opened with.
 */
public class LoginRegisterPresenter extends MvpBasePresenter<LoginRegisterView> implements PhoneRegisterPresenter {

    /**
     * matches tests the whole string, so exactly 11 digits pass, while 10, 12 or any space fail.
     */
    private static final String MOBILE_NUMBER = "\\d{11}";

    @Inject
    ApiService apiService;

    /**
     * May be null; then empty inputs stay empty.
     */
    private final ConfirmationData loginData;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public LoginRegisterPresenter(ConfirmationData loginData) {
        this.loginData = loginData;
        // Fills apiService, which submit needs, so injection happens at construction.
        Injector.getInstance().getComponent().inject(this);
    }

    @Override
    public void attachView(LoginRegisterView view) {
        super.attachView(view);
        // Set on every attach, so a recreated view gets the title and button text again.
        view.showTitleAndSubmit(R.string.enter_phone_number, R.string.sign_up_text);
    }

    @Override
    public void submit(String phoneNumber, String email) {
        String mobileNumber = ScreenUtils.b(phoneNumber);
        String mail = ScreenUtils.b(email);
        if (TextUtils.isEmpty(mobileNumber) && loginData != null && loginData.getMobileNumber() != null) {
            mobileNumber = loginData.getMobileNumber();
        }
        if (TextUtils.isEmpty(mail) && loginData != null && loginData.getEmail() != null) {
            mail = loginData.getEmail();
        }
        if (!mobileNumber.matches(MOBILE_NUMBER)) {
            if (isViewAttached()) getView().showErrorMessage(R.string.phone_number_invalid);
            return;
        }
        // An empty address is allowed and not checked; only a non-empty one must be valid.
        if (!TextUtils.isEmpty(mail) && !ScreenUtils.isValidEmail(mail)) {
            if (isViewAttached()) getView().showErrorMessage(R.string.email_invalid);
            return;
        }
        // Final copies let the lambdas below capture the values that were actually sent.
        final String sentNumber = mobileNumber;
        // An empty address is sent as null rather than as an empty string.
        final String sentEmail = TextUtils.isEmpty(mail) ? null : mail;
        disposables.add(apiService.loginRegister(new RetrofitItems.User(sentNumber, sentEmail))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (isViewAttached()) {
                        getView().navigateToLogin(new ConfirmationData(sentNumber, sentEmail, response.token, response.isNewUser()));
                    }
                }, error -> {
                    if (isViewAttached()) getView().showError(RetrofitException.castError(error));
                }));
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // A final detach drops pending requests so their callbacks never run. With a retained
        // instance they keep running and reach whichever view is attached.
        if (!retainInstance) disposables.clear();
    }
}
