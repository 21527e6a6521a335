package com.lorvotro.mobile.activities;

/**
 * Told how in-app billing setup ended (see InAppPurchaseBaseActivity): finished, or an error with
 * the store's response code.
 */
public interface BillingSetupListener {

    void onSetupFinished();

    void onSetupError(int errorCode);
}
