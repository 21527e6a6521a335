/*
 * Declares the calls a Mosby presenter makes on the code screen: it hands over the confirmed data,
 * reports errors as string resources or network exceptions, reports a resent code, logs a user's
 * success or failure, and toggles the register button.
 */
package com.lorvotro.mobile.mvp.ui.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lorvotro.mobile.items.mv3.UserItem;
import com.lorvotro.mobile.mvp.model.ConfirmationData;
import com.lorvotro.mobile.network.RetrofitException;

/** The code step of the sign-in, as its presenter drives it (see ConfirmNumberFragment). */
public interface ConfirmationView extends MvpView {

    void onConfirmed(ConfirmationData confirmData);

    void showError(int messageResId);

    void setDescription(int resId, String phone);

    void showNetworkError(RetrofitException networkError);

    void onCodeResent();

    void logSuccess(UserItem userItem);

    void logFailure(UserItem userItem);

    void showDescription();

    /**
     * The parameter is a boxed Boolean, so a caller can pass null.
     */
    void setRegisterEnabled(Boolean enabled);
}
