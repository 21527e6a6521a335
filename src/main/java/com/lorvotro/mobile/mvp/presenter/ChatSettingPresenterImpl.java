/*
 * Loads and saves the three chat settings for the view. The nickname is read from the server
 * profile, while the two switches are read from this install's ChatSettings and UserSession. All
 * three are sent back in one ProfileItem through changeProfileData. Both requests run on the io
 * scheduler and report on the main thread. They touch the view only while it is still attached, so
 * a reply that arrives after detach is dropped.
 */
package com.lorvotro.mobile.mvp.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.lorvotro.mobile.data.network.ApiService;
import com.lorvotro.mobile.di.Injector;
import com.lorvotro.mobile.items.ProfileItem;
import com.lorvotro.mobile.mvp.model.ChatSetting;
import com.lorvotro.mobile.mvp.presenter.contract.ChatSettingPresenter;
import com.lorvotro.mobile.mvp.ui.view.ChatSettingView;
import com.lorvotro.mobile.network.RetrofitException;
import com.lorvotro.mobile.utils.ChatSettings;
import com.lorvotro.mobile.utils.UserSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Presenter of the chat settings screen (used by ChatSettingFragment): the
 * nickname comes from the user's profile, the switches from this install's chat and push settings;
 * a save sends all three to the chat nickname endpoint.
 */
public class ChatSettingPresenterImpl extends MvpBasePresenter<ChatSettingView> implements ChatSettingPresenter {

    @Inject
    ApiService apiService;

    /**
     * The ApiService field is filled here, so it must happen before loadSettings or saveSettings
     * is called.
     */
    public ChatSettingPresenterImpl() {
        Injector.getInstance().getComponent().inject(this);
    }

    @Override
    public void loadSettings() {
        if (isViewAttached()) getView().showProgress();
        apiService.getUserProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profile -> {
                    // Only the nickname comes from the reply. Both switches show the values stored
                    // on this device when the reply arrives.
                    ChatSetting settings = new ChatSetting();
                    settings.setNickname(profile.getNickname());
                    settings.setChatEnabled(ChatSettings.isChatEnabled());
                    settings.setNotificationEnabled(UserSession.isPushEnabled());
                    if (isViewAttached()) {
                        getView().hideProgress();
                        getView().showSettings(settings);
                    }
                }, this::onError);
    }

    @Override
    public void saveSettings(ChatSetting settings) {
        if (isViewAttached()) getView().showProgress();
        // The notification flag is passed to the constructor and then set again on the field. The
        // chat flag is set only through the field, so the body carries both flags whatever the
        // constructor does with its second argument.
        ProfileItem item = new ProfileItem(settings.getNickname(), settings.isNotificationEnabled());
        item.isNotificationEnabled = settings.isNotificationEnabled();
        item.isChatEnabled = settings.isChatEnabled();
        apiService.changeProfileData(item)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ok -> {
                    // A success only hides the progress. The view keeps showing the values the
                    // user chose, and nothing here writes them to local storage.
                    if (isViewAttached()) getView().hideProgress();
                }, this::onError);
    }

    /**
     * Both requests share this handler: it hides the progress and shows the error converted by
     * RetrofitException.castError.
     */
    private void onError(Throwable error) {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().showError(RetrofitException.castError(error));
        }
    }
}
