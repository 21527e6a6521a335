/*
 * Decides whether one input is a mobile number or an e-mail address, then requests a code for it.
 * After ScreenUtils.b, the text is tested first against the 11-digit pattern, then with
 * ScreenUtils.isValidEmail. Exactly one of sentNumber and sentEmail is set and the other stays
 * null. The register control is disabled during the request and re-enabled on both reply and
 * error. A reply is also logged and forwarded as ConfirmationData. Pending requests sit in a
 * CompositeDisposable that a final detach clears.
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
import com.lorvotro.mobile.mvp.presenter.contract.NumberOrEmailPresenter;
import com.lorvotro.mobile.mvp.ui.view.NumberOrEmailView;
import com.lorvotro.mobile.network.RetrofitException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Presenter of the number or e-mail step (used by NumberOrEmailFragment): an
 * 11-digit mobile number or an e-mail address is sent to auth/number, which sends the code and
 * answers with the token the code step verifies it with.
 */
public class NumberOrEmailPresenterImpl extends MvpBasePresenter<NumberOrEmailView> implements NumberOrEmailPresenter {

    /**
     * Whole-string match: "07123456789" counts as a number, while "0712 3456789" does not.
     */
    private static final String MOBILE_NUMBER = "\\d{11}";

    @Inject
    ApiService apiService;

    private final CompositeDisposable disposables = new CompositeDisposable();

    public NumberOrEmailPresenterImpl() {
        Injector.getInstance().getComponent().inject(this);
    }

    @Override
    public void submitNumberOrEmail(String numberOrEmail) {
        String text = ScreenUtils.b(numberOrEmail);
        String mobileNumber = null;
        String email = null;
        // The number test comes first, so text of 11 digits never reaches the e-mail test.
        if (text.matches(MOBILE_NUMBER)) {
            mobileNumber = text;
        } else if (ScreenUtils.isValidEmail(text)) {
            email = text;
        } else {
            if (isViewAttached()) {
                // The message follows what the text looks like: "12345" is all digits and gets the
                // phone message, while "abc@" gets the e-mail one. isDigitsOnly is true for empty
                // text, so empty text also gets the phone message.
                getView().showErrorMessage(TextUtils.isDigitsOnly(text) ? R.string.phone_number_invalid : R.string.email_invalid);
            }
            return;
        }
        final String sentNumber = mobileNumber;
        final String sentEmail = email;
        // Disabled while the request runs so a second tap cannot send it again. Both callbacks
        // re-enable it, but only if a view is attached.
        if (isViewAttached()) getView().setRegisterEnabled(false);
        disposables.add(apiService.loginRegister(new RetrofitItems.User(sentNumber, sentEmail))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (isViewAttached()) {
                        getView().setRegisterEnabled(true);
                        // Records which kind of contact the code was requested for.
                        getView().logEvent("Submit", sentNumber != null ? "Mobile" : "Email");
                        getView().forwardResult(new ConfirmationData(sentNumber, sentEmail, response.token, response.isNewUser()));
                    }
                }, error -> {
                    if (isViewAttached()) {
                        getView().setRegisterEnabled(true);
                        getView().showError(RetrofitException.castError(error));
                    }
                }));
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // A final detach drops pending requests; a retained instance keeps them for the next view.
        if (!retainInstance) disposables.clear();
    }
}
