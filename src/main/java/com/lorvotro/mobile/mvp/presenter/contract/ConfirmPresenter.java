/*
 * Contract for the code step: checking the entered code and asking for it again by SMS or by voice
 * call.
 */
package com.lorvotro.mobile.mvp.presenter.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.lorvotro.mobile.mvp.ui.contract.ConfirmationView;

/** The code step's presenter (see ConfirmNumberFragment). */
public interface ConfirmPresenter extends MvpPresenter<ConfirmationView> {

    void confirmCode(String code);

    void resendSms();

    void requestVoiceCall();
}
