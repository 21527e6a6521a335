/*
 * Declares the calls its presenter makes on this step: it passes the result on, shows errors as a
 * string resource or a network exception, logs action and label events, and toggles the register
 * button.
 */
package com.lorvotro.mobile.mvp.ui.view;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lorvotro.mobile.mvp.model.ConfirmationData;
import com.lorvotro.mobile.network.RetrofitException;

/** The number or e-mail step of the sign-in (see NumberOrEmailFragment). */
public interface NumberOrEmailView extends MvpView {

    void forwardResult(ConfirmationData data);

    void showErrorMessage(int resId);

    void showError(RetrofitException ex);

    void logEvent(String action, String label);

    void setRegisterEnabled(Boolean isEnabled);
}
