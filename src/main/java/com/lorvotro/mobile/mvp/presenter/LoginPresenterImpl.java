/*
 * Runs the two sign-in steps and the timed offers for getting the code again. showFirstStep and
 * showConfirmation post a fragment and its tag to the navigation LiveData for the host to show.
 * showConfirmation, onRetryClicked and onCallClicked set step and restart one shared
 * CountDownTimer; when it finishes, step decides which button appears. confirmationData is set
 * only while the code step is showing, so onBackClicked either returns to the first step or
 * finishes with false. startCounter cancels any earlier timer, and submitConfirmation,
 * onBackClicked and a final detach cancel it too.
 */
package com.lorvotro.mobile.mvp.presenter;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.os.CountDownTimer;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.lorvotro.mobile.mvp.model.ConfirmationData;
import com.lorvotro.mobile.mvp.model.NavigationState;
import com.lorvotro.mobile.mvp.presenter.contract.LoginPresenter;
import com.lorvotro.mobile.mvp.ui.ConfirmNumberFragment;
import com.lorvotro.mobile.mvp.ui.NumberOrEmailFragment;
import com.lorvotro.mobile.mvp.ui.contract.LoginRegisterView;

/**
 * Presenter of the sign-in activity (used by LoginRegisterActivity): the number or
 * e-mail step first, then the code step. While the code step is shown a counter runs down to the
 * next way of getting the code: send the SMS again, then a voice call, then the support number.
 * A confirmed code ends the sign-in; back from the code step returns to the first step.
 */
public class LoginPresenterImpl extends MvpBasePresenter<LoginRegisterView> implements LoginPresenter {

    /**
     * Tags passed with each NavigationState next to its fragment, one for each step.
     */
    private static final String TAG_NUMBER_OR_EMAIL = "NumberOrEmail";
    private static final String TAG_CONFIRM = "ConfirmNumber";
    /** Seconds before the next way of getting the code is offered. */
    private static final long RESEND_DELAY_SECONDS = 60;

    /**
     * Which offer the finished counter reveals: STEP_SMS leads to the retry button, STEP_SMS_AGAIN
     * to the call button, and any other value, here STEP_VOICE_CALL, to the support button.
     */
    private static final int STEP_SMS = 0;
    private static final int STEP_SMS_AGAIN = 1;
    private static final int STEP_VOICE_CALL = 2;

    /**
     * setValue may only be called on the main thread, so every method that posts here must run
     * there.
     */
    private final MutableLiveData<NavigationState> navigation = new MutableLiveData<>();
    /**
     * Non-null only while the code step is shown; onBackClicked branches on it.
     */
    private ConfirmationData confirmationData;
    /**
     * The running timer, or null; startCounter replaces it and stopCounter cancels it.
     */
    private CountDownTimer counter;
    private int step;

    @Override
    public LiveData<NavigationState> getNavigation() {
        return navigation;
    }

    @Override
    public void showFirstStep() {
        // Cleared so that a later back press finishes the activity instead of reopening this step.
        confirmationData = null;
        navigation.setValue(new NavigationState(new NumberOrEmailFragment(), TAG_NUMBER_OR_EMAIL));
    }

    @Override
    public void showConfirmation(ConfirmationData confirmationData) {
        this.confirmationData = confirmationData;
        navigation.setValue(new NavigationState(ConfirmNumberFragment.newInstance(confirmationData), TAG_CONFIRM));
        // Each new code step restarts the chain at the first offer, even if an earlier visit had
        // reached the call stage.
        step = STEP_SMS;
        startCounter();
    }

    @Override
    public void submitConfirmation(ConfirmationData confirmationData) {
        // Cancelled first so onFinish cannot reveal a button while the activity finishes.
        stopCounter();
        if (isViewAttached()) getView().finishWithResult(true);
    }

    @Override
    public void onRetryClicked() {
        // After a retry the next timeout offers the voice call. After a call, set below, it offers
        // support.
        step = STEP_SMS_AGAIN;
        startCounter();
    }

    @Override
    public void onCallClicked() {
        step = STEP_VOICE_CALL;
        startCounter();
    }

    @Override
    public void onBackClicked() {
        stopCounter();
        // In the code step all offers are hidden and the first step is shown again. On the first
        // step, back ends sign-in with false.
        if (confirmationData != null) {
            if (isViewAttached()) hideCodeOptions(getView());
            showFirstStep();
        } else if (isViewAttached()) {
            getView().finishWithResult(false);
        }
    }

    private void startCounter() {
        // Cancelling first keeps a repeated click from leaving two timers that would both fire
        // onFinish.
        stopCounter();
        if (isViewAttached()) {
            hideCodeOptions(getView());
            getView().showCounter(RESEND_DELAY_SECONDS);
            getView().showCounterText();
        }
        // The timer runs 60 s with a tick each second. onTick shows whole seconds, so 59,500 ms
        // left shows 59.
        counter = new CountDownTimer(RESEND_DELAY_SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isViewAttached()) getView().showCounter(millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // Cleared before the attach check, so stopCounter finds no running timer
                // afterwards.
                counter = null;
                if (!isViewAttached()) return;
                LoginRegisterView view = getView();
                view.hideCounterText();
                if (step == STEP_SMS) {
                    view.showRetryButton();
                } else if (step == STEP_SMS_AGAIN) {
                    view.showCallButton();
                } else {
                    view.showSupportButton();
                }
            }
        }.start();
    }

    private void stopCounter() {
        if (counter != null) {
            counter.cancel();
            counter = null;
        }
    }

    /**
     * Leaves no code option visible, both before a new countdown and when leaving the code step.
     */
    private static void hideCodeOptions(LoginRegisterView view) {
        view.hideCounterText();
        view.hideRetryButton();
        view.hideCallButton();
        view.hideSupportButton();
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // A retained presenter keeps its timer while the view is recreated; otherwise the timer is
        // cancelled so no callbacks outlive the presenter.
        if (!retainInstance) stopCounter();
    }
}
