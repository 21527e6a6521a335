/*
 * Shows a welcome dialog without a title bar, with a close button, and records a screen view when
 * its view is built. The ButterKnife binding made in onCreateView is kept in unbinder and released
 * in onDestroyView.
 */
package com.lorvotro.mobile.mvp.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatImageButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.utils.AnalyticsTracker;

public class WelcomeDialog extends DialogFragment {

    private Unbinder unbinder;

    @BindView(R.id.welcome_close)
    AppCompatImageButton mCloseButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.welcome_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        // requestFeature must run before the dialog's content is set, which for a DialogFragment
        // happens after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        AnalyticsTracker.trackScreen("loginSuccessPopUp");


        // Set after ButterKnife.bind, so this listener replaces the debouncing one the binding put
        // on the same button.
        mCloseButton.setOnClickListener(new WelcomeCloseClickListener(this));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder stays null if onCreateView never ran, and the guard skips unbind in that case.
        if (unbinder != null) {
            unbinder.unbind();

        }
    }


    @OnClick(R.id.welcome_close)
    public void onCloseClick() {
        this.dismiss();
    }
}
