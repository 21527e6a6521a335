package com.lorvotro.mobile.mvp.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.lorvotro.mobile.data.network.ApiService;
import com.lorvotro.mobile.di.Injector;
import com.lorvotro.mobile.items.ProfileItem;
import com.lorvotro.mobile.mvp.presenter.contract.ChooseNicknamePresenter;
import com.lorvotro.mobile.mvp.ui.view.ChooseNicknameView;
import com.lorvotro.mobile.network.RetrofitException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Presenter of the nickname prompt (used by ChooseNicknameFragment): a chosen
 * nickname is sent to the user's profile; skipping sends nothing.
 */
public class ChooseNicknamePresenterImpl extends MvpBasePresenter<ChooseNicknameView> implements ChooseNicknamePresenter {

    @Inject
    ApiService apiService;

    public ChooseNicknamePresenterImpl() {
        Injector.getInstance().getComponent().inject(this);
    }

    @Override
    public void submitNickname(String nickname) {
        if (isViewAttached()) getView().showLoading();
        apiService.setNickName(new ProfileItem(nickname, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ok -> {
                    if (isViewAttached()) getView().hideLoading();
                }, error -> {
                    if (isViewAttached()) {
                        getView().hideLoading();
                        getView().showError(RetrofitException.castError(error));
                    }
                });
    }

    /** The user keeps no nickname of their own, so nothing is sent. */
    @Override
    public void skip() {
    }
}
