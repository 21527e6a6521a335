package com.lorvotro.mobile.mvp.presenter.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.lorvotro.mobile.mvp.model.ChatSetting;
import com.lorvotro.mobile.mvp.ui.view.ChatSettingView;

/** What the chat settings screen asks of its presenter. */
public interface ChatSettingPresenter extends MvpPresenter<ChatSettingView> {
    void loadSettings();

    void saveSettings(ChatSetting settings);
}
