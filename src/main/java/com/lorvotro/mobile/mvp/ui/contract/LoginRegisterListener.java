package com.lorvotro.mobile.mvp.ui.contract;

import com.lorvotro.mobile.mvp.model.ConfirmationData;

/**
 * What the sign-in steps ask of the activity that hosts them: go on to
 * the code step with the data of the number step, and end the sign-in once the code is confirmed.
 */
public interface LoginRegisterListener {

    void navigateToConfirmation(ConfirmationData confirmationData);

    void submitConfirmation(ConfirmationData confirmationData);
}
