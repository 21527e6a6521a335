/*
 * Lets the user choose a chat nickname or skip the step, as a Mosby MVP fragment whose presenter
 * is ChooseNicknamePresenterImpl. Tapping start, or the keyboard's done action, reads the field
 * and passes a non-empty value to the presenter's submitNickname. Skip goes straight to the
 * presenter. Loading state is forwarded to the host activity. Each view creation, start and skip
 * is logged to analytics.
 */
package com.lorvotro.mobile.mvp.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.lorvotro.mobile.R;
import com.lorvotro.mobile.analytics.EventLogger;
import com.lorvotro.mobile.components.FloatEditText;
import com.lorvotro.mobile.di.Injector;
import com.lorvotro.mobile.mvp.presenter.ChooseNicknamePresenterImpl;
import com.lorvotro.mobile.mvp.presenter.contract.ChooseNicknamePresenter;
import com.lorvotro.mobile.mvp.presenter.contract.LoadingView;
import com.lorvotro.mobile.mvp.ui.view.ChooseNicknameView;
import com.lorvotro.mobile.network.RetrofitException;
import com.lorvotro.mobile.utils.AnalyticsTracker;
import com.lorvotro.mobile.utils.EventKeys;
import com.lorvotro.mobile.tools.ScreenTracker;

public class ChooseNicknameFragment extends MvpFragment implements ChooseNicknameView {

    @BindView(R.id.nickname_username)
    FloatEditText etUsername;

    @Inject
    ScreenTracker tracker;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getInstance().getComponent().inject(this);
    }

    @Override
    public void onPause() {
        tracker.trackScreenExit("Nickname");
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.nickname_layout, container, false);
        ButterKnife.bind(this, fragmentView);
        etUsername.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 6 is the IME "done" action
                if (actionId == 6) {
                    // With the field null, the done action is still consumed by returning true,
                    // but nothing is submitted.
                    if (etUsername == null) {
                        return true;
                    }
                    onStartClick();
                    return true;
                }
                // Any other editor action returns false so it gets its default handling.
                return false;
            }
        });
        // Logged in onCreateView, so each recreation of the view counts as a new view event.
        EventLogger.log(EventKeys.CATEGORY_NICKNAME, EventKeys.ACTION_VIEW, "");
        AnalyticsTracker.trackScreen("chatNickName");
        return fragmentView;
    }

    @Override
    public MvpPresenter createPresenter() {
        return new ChooseNicknamePresenterImpl();
    }

    /**
     * The host activity must implement LoadingView, or this cast and the one in hideLoading throw
     * ClassCastException.
     */
    @Override
    public void showLoading() {
        ((LoadingView) getActivity()).showLoading();
    }

    @Override
    public void hideLoading() {
        ((LoadingView) getActivity()).hideLoading();
    }

    @Override
    public void showMessage(String message) {
        com.facebook.common.c.OldScreenHelpers.d(getContext(), message);
    }

    @Override
    public void showError(RetrofitException error) {
        com.facebook.common.c.OldScreenHelpers.d(getContext(), error.getErrorBody(getResources()).getMessage());
    }

    @OnClick({R.id.nickname_start})
    public void onStartClick() {
        String userName = etUsername.getText();
        // TextUtils.isEmpty is true for both null and "", so either one shows the empty-nickname
        // message and returns before the presenter or analytics are reached. Text of only spaces,
        // such as " ", passes and is submitted.
        if (TextUtils.isEmpty(userName)) {
            com.facebook.common.c.OldScreenHelpers.d(getContext(), getString(R.string.empty_username));
            return;
        }
        ((ChooseNicknamePresenter) getPresenter()).submitNickname(userName);
        // Logged right after the request is handed to the presenter.
        EventLogger.log(EventKeys.CATEGORY_NICKNAME, EventKeys.NICKNAME_START, "");
    }

    @OnClick({R.id.nickname_skip})
    public void onSkipClick() {
        ((ChooseNicknamePresenter) getPresenter()).skip();
        EventLogger.log(EventKeys.CATEGORY_NICKNAME, EventKeys.NICKNAME_SKIP, "");
    }

    public static ChooseNicknameFragment newInstance() {
        return new ChooseNicknameFragment();
    }
}
