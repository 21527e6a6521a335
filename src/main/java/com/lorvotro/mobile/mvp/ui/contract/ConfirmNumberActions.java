package com.lorvotro.mobile.mvp.ui.contract;

/**
 * The code step's other ways to get the code, which the host activity's buttons call (used by
 * ConfirmNumberFragment and LoginRegisterActivity).
 */
public interface ConfirmNumberActions {

    void onSmsRetry();

    void onVoiceCall();

    void onSupportCall();
}
