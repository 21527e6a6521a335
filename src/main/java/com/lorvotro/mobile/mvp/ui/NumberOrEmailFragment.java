/*
 * Shows a single field for a phone number or email and submits its text through a Mosby presenter.
 * Each edit enables or disables the register button; a click on it, or the keyboard done action,
 * sends the entered text to the presenter. The presenter answers through this view: errors are
 * logged under the current analytics screen name and then shown, and a result is passed to the
 * host activity as ConfirmationData. onCreate picks the analytics screen name depending on whether
 * NewOfferActivity is waiting for a login.
 */
package com.lorvotro.mobile.mvp.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.navigation.ScreenUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.lorvotro.mobile.R;
import com.lorvotro.mobile.activities.NewOfferActivity;
import com.lorvotro.mobile.analytics.Analytics;
import com.lorvotro.mobile.components.FloatEditText;
import com.lorvotro.mobile.mvp.model.ConfirmationData;
import com.lorvotro.mobile.mvp.presenter.NumberOrEmailPresenterImpl;
import com.lorvotro.mobile.mvp.presenter.contract.NumberOrEmailPresenter;
import com.lorvotro.mobile.mvp.ui.view.ConfirmationDataListener;
import com.lorvotro.mobile.mvp.ui.view.NumberOrEmailView;
import com.lorvotro.mobile.network.RetrofitException;
import com.lorvotro.mobile.tools.ScreenTracker;

public class NumberOrEmailFragment extends MvpFragment implements NumberOrEmailView {

    @BindView(R.id.register_mail_number)
    FloatEditText etNumberOrMail;
    @BindView(R.id.register)
    TextView register;

    /**
     * Analytics category for every logEvent call; set in onCreate.
     */
    private String eventScreen;
    /**
     * Kept from ButterKnife.bind so onDestroyView can release the views.
     */
    private Unbinder unbinder;

    @Override
    public final MvpPresenter createPresenter() {
        return new NumberOrEmailPresenterImpl();
    }

    /**
     * The host activity must implement ConfirmationDataListener; with any other host the cast
     * throws.
     */
    @Override
    public final void forwardResult(ConfirmationData data) {
        ((ConfirmationDataListener) getActivity()).onConfirmationData(data);
    }

    @Override
    public final void showErrorMessage(int resId) {
        // The resolved message text is logged before it is shown.
        logEvent("Error", getString(resId));
        ScreenUtils.b(getActivity(), resId);
    }

    @Override
    public final void showError(RetrofitException ex) {
        // The error body is read with the fragment's resources, and its message is used both for
        // the log and for the display.
        String message = ex.getErrorBody(getResources()).getMessage();
        logEvent("Error", message);
        ScreenUtils.b(getActivity(), message);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_phone_mail, container, false);
        unbinder = ButterKnife.bind(this, v);

        // The button starts disabled because the field is empty when the view is created.
        setRegisterEnabled(false);
        etNumberOrMail.getEditText().setOnEditorActionListener(this::onEditorAction);

        // Re-checks the button after every edit, for example 10 characters keep it disabled, the
        // 11th enables it, and deleting one disables it again.
        etNumberOrMail.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Registration is allowed once at least 11 characters are entered
                if (etNumberOrMail.getText().length() >= 11) {
                    setRegisterEnabled(true);
                } else {
                    setRegisterEnabled(false);
                }
            }
        });
        // Tracked each time the view is created, not on every resume.
        ScreenTracker.track("loginPage");
        return v;
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the done action is consumed; other actions return false so their default handling
        // still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // After unbind the field is null; the action is still consumed but nothing is
            // submitted.
            if (etNumberOrMail == null) return true;
            onRegisterClick();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reached from the click binding and from the done key; the presenter gets the raw field text
     * and does the checking, because the done key does not look at the button's enabled state.
     */
    @OnClick(R.id.register)
    public void onRegisterClick() {
        ((NumberOrEmailPresenter) presenter).submitNumberOrEmail(etNumberOrMail.getText());
        ScreenUtils.a(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Default name; it is replaced when NewOfferActivity is waiting for a login.
        eventScreen = "SignIn";
        if (NewOfferActivity.awaitingLogin) {
            eventScreen = "PostListingSecondPage";
        }
    }

    @Override
    public final void logEvent(String action, String label) {
        Analytics.trackEvent(eventScreen, action, label);
    }

    @Override
    public final void setRegisterEnabled(Boolean isEnabled) {
        register.setEnabled(isEnabled);
        // The background switches between the blue and gray drawables to match the enabled state.
        if (isEnabled) {
            register.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_shape_blue_4dp));
        } else {
            register.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_shape_gray_4dp));
        }
    }
}
