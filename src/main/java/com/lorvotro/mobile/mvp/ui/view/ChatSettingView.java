package com.lorvotro.mobile.mvp.ui.view;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lorvotro.mobile.mvp.model.ChatSetting;
import com.lorvotro.mobile.network.RetrofitException;

/** The chat settings screen as its presenter sees it. */
public interface ChatSettingView extends MvpView {
    void showSettings(ChatSetting result);

    void showProgress();

    void hideProgress();

    void showMessage(String message);

    void showError(RetrofitException error);
}
