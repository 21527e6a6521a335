package com.lorvotro.mobile.mvp.presenter.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.lorvotro.mobile.mvp.ui.view.NumberOrEmailView;

/** The number or e-mail step's presenter (see NumberOrEmailFragment). */
public interface NumberOrEmailPresenter extends MvpPresenter<NumberOrEmailView> {

    void submitNumberOrEmail(String numberOrEmail);
}
