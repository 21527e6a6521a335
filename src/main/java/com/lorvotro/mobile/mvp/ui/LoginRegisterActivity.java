/*
 * Hosts the login and registration steps. The presenter publishes NavigationState values, and
 * showScreen swaps each step's fragment into the container. The number step's result returns
 * through onConfirmationData to presenter.showConfirmation, and the code step's result returns
 * through submitConfirmation. The presenter drives the countdown text and the retry, call and
 * support buttons through the show and hide methods. Button clicks are forwarded to
 * ConfirmNumberFragment only while it is the current step. The activity result stays canceled
 * unless finishWithResult(true) runs.
 */
package com.lorvotro.mobile.mvp.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.navigation.ScreenUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpActivity;
import com.lorvotro.mobile.R;
import com.lorvotro.mobile.activities.NewOfferActivity;
import com.lorvotro.mobile.analytics.Analytics;
import com.lorvotro.mobile.mvp.model.ConfirmationData;
import com.lorvotro.mobile.mvp.model.NavigationState;
import com.lorvotro.mobile.mvp.presenter.LoginPresenterImpl;
import com.lorvotro.mobile.mvp.presenter.contract.LoginPresenter;
import com.lorvotro.mobile.mvp.ui.contract.LoginRegisterListener;
import com.lorvotro.mobile.mvp.ui.contract.LoginRegisterView;
import com.lorvotro.mobile.mvp.ui.view.ConfirmationDataListener;
import com.lorvotro.mobile.utils.UserSession;

public class LoginRegisterActivity extends MvpActivity<LoginRegisterView, LoginPresenter> implements LoginRegisterListener, LoginRegisterView, ConfirmationDataListener {
    @BindView(R.id.container)
    FrameLayout fragmentContainer;

    @BindView(R.id.counter_description)
    TextView txtCounterDescription;

    @BindView(R.id.retry)
    TextView btnRetry;

    @BindView(R.id.call)
    TextView btnCallConfirm;

    @BindView(R.id.call_support)
    TextView btnCallSupport;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Public and static so other code can read it; it is overwritten on every onCreate.
     */
    public static String origin;
    private String previousActivity;
    /**
     * The fragment most recently shown by showScreen; the button handlers check its type before
     * acting.
     */
    private Fragment currentFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_register);
        // Canceled by default, so leaving without a successful confirmation reports cancellation.
        setResult(RESULT_CANCELED);

        if (!NewOfferActivity.awaitingLogin) {
            origin = "PostListingSecondPage";
        } else {
            origin = "SignIn";
        }

        // The Open event is logged only when a non-empty previous_activity extra exists; otherwise
        // previousActivity stays null and the Back event is skipped too.
        if (getIntent().getExtras() != null)
            if (!TextUtils.isEmpty(getIntent().getExtras().getString("previous_activity"))) {
                previousActivity = getIntent().getExtras().getString("previous_activity");
                Analytics.logEvent("SignIn", "Open", previousActivity);
            }
        // showScreen receives navigation updates for as long as this activity's lifecycle allows.
        getPresenter().getNavigation().observe(this, this::showScreen);
    }

    private void showScreen(NavigationState navigationState) {
        Fragment fragment = navigationState.getFragment();
        String message = navigationState.getTag();
        // A state without a fragment leaves the container unchanged.
        if (fragment != null) {
            currentFragment = fragment;
            // replace keeps a single step in the container, tagged with the state's tag. Nothing
            // is added to the back stack, so back navigation goes through onBackPressed to the
            // presenter.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, currentFragment, message)
                    .commit();
        } else {
            ScreenUtils.b(this, "make a test");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Views are bound on each resume rather than in onCreate, so bound fields exist only from
        // the first onResume on.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Only an empty container starts the flow. After recreation the fragment manager restores
        // the step, so the first step is not shown again.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            getPresenter().showFirstStep();
        }
        if (!NewOfferActivity.awaitingLogin)
            Analytics.logScreen("PostAListingSecondPage");
        else
            Analytics.logScreen("LoginPage");
    }

    @NonNull
    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenterImpl();
    }

    /** The number step's result (either version of that step) goes on to the code step. */
    @Override
    public void navigateToConfirmation(ConfirmationData confirmationData) {
        getPresenter().showConfirmation(confirmationData);
    }

    @Override
    public void onConfirmationData(ConfirmationData data) {
        navigateToConfirmation(data);
    }

    @Override
    public void submitConfirmation(ConfirmationData dataTransfer) {
        getPresenter().submitConfirmation(dataTransfer);
    }

    @Override
    public final void finishWithResult(boolean success) {
        // Success sets RESULT_OK and clears the pending-login flag; failure finishes with the
        // canceled result set in onCreate.
        if (success) {
            setResult(RESULT_OK);
            UserSession.setLoginPending(false);
        }
        finish();
    }

    @Override
    public final void showCounter(long timeUntilFinished) {
        // The remaining time is inserted as text into the resend_confirmation string.
        txtCounterDescription.setText(this.getApplicationContext().getResources().getString(R.string.resend_confirmation, String.valueOf(timeUntilFinished)));
    }

    @Override
    public final void showCounterText() {
        txtCounterDescription.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideCounterText() {
        txtCounterDescription.setVisibility(View.GONE);
    }

    @Override
    public final void showRetryButton() {
        btnRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideRetryButton() {
        btnRetry.setVisibility(View.GONE);
    }

    @Override
    public final void showCallButton() {
        btnCallConfirm.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideCallButton() {
        btnCallConfirm.setVisibility(View.GONE);
    }

    @Override
    public final void showSupportButton() {
        btnCallSupport.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideSupportButton() {
        btnCallSupport.setVisibility(View.GONE);
    }

    @OnClick(R.id.retry)
    public void onRetryClicked() {
        // The fragment records sms2 and asks its own presenter to resend before this activity's
        // presenter is told. Clicks are ignored on any other step.
        if (currentFragment instanceof ConfirmNumberFragment) {
            ConfirmNumberFragment confirmNumberFragment = (ConfirmNumberFragment) currentFragment;
            confirmNumberFragment.onSmsRetry();
            getPresenter().onRetryClicked();
        }
    }

    @OnClick(R.id.call)
    public void onCallClicked() {
        if (currentFragment instanceof ConfirmNumberFragment) {
            ConfirmNumberFragment confirmNumberFragment = (ConfirmNumberFragment) currentFragment;
            confirmNumberFragment.onVoiceCall();
            getPresenter().onCallClicked();
        }
    }

    @OnClick(R.id.call_support)
    public void onCallSupportClicked() {
        // Only the fragment handles a support call; the activity's presenter is not notified.
        if (currentFragment instanceof ConfirmNumberFragment) {
            ConfirmNumberFragment confirmNumberFragment = (ConfirmNumberFragment) currentFragment;
            confirmNumberFragment.onSupportCall();
        }
    }

    @OnClick(R.id.back)
    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(previousActivity))
            Analytics.logEvent("SignIn", "Back", previousActivity);
        getPresenter().onBackClicked();
    }
}
