package com.lorvotro.mobile.mvp.ui.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lorvotro.mobile.mvp.model.ConfirmationData;
import com.lorvotro.mobile.network.RetrofitException;

/**
 * The sign-in views, implemented by two screens of two versions: the
 * activity shows the code step's counter and buttons and ends the flow, the phone screen
 * (LoginRegisterFragment) shows its title, errors and goes on to the code. Each implements its own
 * members; a view that lacks the other's ignores them.
 */
public interface LoginRegisterView extends MvpView {

    default void finishWithResult(boolean success) {
    }

    default void showCounter(long timeUntilFinished) {
    }

    default void showCounterText() {
    }

    default void hideCounterText() {
    }

    default void showRetryButton() {
    }

    default void hideRetryButton() {
    }

    default void showCallButton() {
    }

    default void hideCallButton() {
    }

    default void showSupportButton() {
    }

    default void hideSupportButton() {
    }

    default void navigateToLogin(ConfirmationData confirmationData) {
    }

    default void showErrorMessage(int messageRes) {
    }

    default void showError(RetrofitException exception) {
    }

    default void showTitleAndSubmit(int titleRes, int submitRes) {
    }
}
