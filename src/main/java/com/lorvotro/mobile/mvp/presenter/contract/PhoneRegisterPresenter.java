package com.lorvotro.mobile.mvp.presenter.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.lorvotro.mobile.mvp.ui.contract.LoginRegisterView;

/** The phone and e-mail screen's presenter (see LoginRegisterFragment). */
public interface PhoneRegisterPresenter extends MvpPresenter<LoginRegisterView> {

    void submit(String phoneNumber, String email);
}
