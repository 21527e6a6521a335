package com.lorvotro.mobile.mvp.ui.view;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lorvotro.mobile.network.RetrofitException;

/** The nickname prompt as its presenter sees it. */
public interface ChooseNicknameView extends MvpView {
    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void showError(RetrofitException error);
}
