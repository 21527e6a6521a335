package com.lorvotro.mobile.mvp.presenter.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.lorvotro.mobile.mvp.ui.view.ChooseNicknameView;

/** What the nickname prompt asks of its presenter. */
public interface ChooseNicknamePresenter extends MvpPresenter<ChooseNicknameView> {
    void submitNickname(String nickname);

    void skip();
}
