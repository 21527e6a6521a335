package com.lorvotro.mobile.mvp.presenter.contract;

import android.arch.lifecycle.LiveData;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.lorvotro.mobile.mvp.model.ConfirmationData;
import com.lorvotro.mobile.mvp.model.NavigationState;
import com.lorvotro.mobile.mvp.ui.contract.LoginRegisterView;

/** What the sign-in activity asks of its presenter (see LoginRegisterActivity). */
public interface LoginPresenter extends MvpPresenter<LoginRegisterView> {

    /** The steps to show, one after another. */
    LiveData<NavigationState> getNavigation();

    void showFirstStep();

    /** Goes on to the code step for the number or address in {@code confirmationData}. */
    void showConfirmation(ConfirmationData confirmationData);

    void submitConfirmation(ConfirmationData confirmationData);

    void onRetryClicked();

    void onCallClicked();

    void onBackClicked();
}
