/*
 * Shows and edits chat settings (a nickname plus chat and notification switches) as a Mosby MVP
 * fragment backed by ChatSettingPresenterImpl. Every onResume asks the presenter to load settings,
 * and results arrive through showSettings into the settings field. That one object is both what
 * Save writes into and what Cancel restores the form from. Save checks the nickname, copies the
 * form into settings and hands it to the presenter, while showProgress and hideProgress lock and
 * unlock both buttons around the presenter's work. Screen views, exits and saved switch states are
 * sent to analytics.
 */
package com.lorvotro.mobile.mvp.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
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
import com.lorvotro.mobile.mvp.model.ChatSetting;
import com.lorvotro.mobile.mvp.presenter.ChatSettingPresenterImpl;
import com.lorvotro.mobile.mvp.presenter.contract.ChatSettingPresenter;
import com.lorvotro.mobile.mvp.ui.view.ChatSettingView;
import com.lorvotro.mobile.network.RetrofitException;
import com.lorvotro.mobile.utils.AnalyticsTracker;
import com.lorvotro.mobile.utils.EventKeys;
import com.lorvotro.mobile.tools.ScreenTracker;

public class ChatSettingFragment extends MvpFragment implements ChatSettingView {

    @BindView(R.id.nickname)
    protected FloatEditText edtNickName;

    @BindView(R.id.switch_enable_chat)
    protected SwitchCompat switchChat;

    @BindView(R.id.switch_enable_notification)
    protected SwitchCompat switchNotification;

    @BindView(R.id.save)
    protected TextView txtSave;
    /**
     * Last settings shown by showSettings, or created on the first Save; while null, the nickname
     * watcher never reveals Cancel and Cancel does nothing.
     */
    ChatSetting settings;

    @BindView(R.id.cancel)
    protected TextView txtCancel;

    @BindView(R.id.progressBar)
    protected ProgressBar progressBar;

    @Inject
    ScreenTracker tracker;

    public static ChatSettingFragment newInstance() {
        return new ChatSettingFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getInstance().getComponent().inject(this);
    }

    @Override
    public void onPause() {
        tracker.trackScreenExit("Chat_Setting");
        super.onPause();
    }

    @Override
    public void onResume() {
        // Asks the presenter for settings on every resume, not only the first.
        super.onResume();
        ((ChatSettingPresenter) getPresenter()).loadSettings();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_setting, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            logEvent(EventKeys.ACTION_VIEW, "");
            AnalyticsTracker.trackScreen("chatSettings");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        edtNickName.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the nickname is compared, so toggling a switch never reveals Cancel. For
                // example, with loaded nickname "ann", typing "anna" shows Cancel, and retyping
                // "ann" leaves it visible. showSettings assigns settings before calling setText,
                // so the text it sets matches and Cancel stays hidden.
                if (settings != null && !edtNickName.getText().contentEquals(settings.getNickname())) {
                    txtCancel.setVisibility(View.VISIBLE);
                }
            }
        });
        // Starts hidden; only the watcher above shows it and only onCancelClick hides it again.
        txtCancel.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.save)
    public void onSaveClick() {
        // With nothing loaded yet, Save builds a fresh object so it still has something to fill
        // and send.
        if (settings == null)
            settings = new ChatSetting();

        boolean valid = true;
        // An empty nickname blocks the whole save: no value is copied, switches included, and the
        // presenter is not called.
        if (!TextUtils.isEmpty(edtNickName.getText())) {
            // Writes into the same object Cancel restores from, so after Save, Cancel reverts to
            // these values rather than the ones first loaded.
            settings.setNickname(edtNickName.getText().toString());
            settings.setChatEnabled(switchChat.isChecked());
            settings.setNotificationEnabled(switchNotification.isChecked());
        } else {
            valid = false;
            edtNickName.setError(getString(R.string.please_fill_nickname));
        }


        if (valid) {
            ((ChatSettingPresenter) getPresenter()).saveSettings(settings);
            // Labels are "1" for a switch that is on and "0" for off.
            logEvent(EventKeys.CHAT_ENABLED, settings.isChatEnabled() ? "1" : "0");
            logEvent(EventKeys.NOTIFICATION_ENABLED, settings.isNotificationEnabled() ? "1" : "0");
        }
    }

    @OnClick(R.id.cancel)
    public void onCancelClick() {
        if (settings != null) {
            // setText fires the watcher, but the text now equals the stored nickname, so it does
            // not show Cancel again.
            edtNickName.setText(settings.getNickname());
            switchChat.setChecked(settings.isChatEnabled());
            switchNotification.setChecked(settings.isNotificationEnabled());
            txtCancel.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public MvpPresenter createPresenter() {
        return new ChatSettingPresenterImpl();
    }

    @Override
    public void showSettings(ChatSetting result) {
        settings = result;
        edtNickName.setText(settings.getNickname());
        switchChat.setChecked(settings.isChatEnabled());
        switchNotification.setChecked(settings.isNotificationEnabled());
    }

    @Override
    public void showProgress() {
        // With both buttons disabled, neither Save nor Cancel can run until hideProgress enables
        // them again.
        txtSave.setEnabled(false);
        txtCancel.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
        txtSave.setEnabled(true);
        txtCancel.setEnabled(true);
    }

    @Override
    public void showMessage(String message) {
        com.facebook.common.c.OldScreenHelpers.d(getContext(), message);
    }

    @Override
    public void showError(RetrofitException error) {
        com.facebook.common.c.OldScreenHelpers.d(getContext(), error.getErrorBody(getResources()).getMessage());
    }

    private static void logEvent(String event, String label) {
        if (label.equals(""))
            label = "";

        EventLogger.log(EventKeys.CATEGORY_CHAT_SETTINGS, event, label);
    }
}
