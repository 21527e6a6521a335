package com.lorvotro.mobile.utils.InAppPurchaseUtil;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lorvotro.mobile.activities.BillingSetupListener;
import com.lorvotro.mobile.activities.ParentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base of the older home screens that talk to the app store's in-app billing: it sets billing up
 * when the screen is created, and lets the screen query the purchases the store holds and consume
 * them once the server has them.
 *
 * No app store's billing service can be had here (and none is bundled with the app), so setup
 * reports billing as unavailable, an inventory query fails with an empty inventory, and a consume
 * fails: nothing is ever paid. Subclasses hear the outcome of setup through
 * {@link #setBillingReady(boolean)} / {@link #onBillingSetupFinished(boolean)} (the two screens use
 * one name each), and, if they implement it, the activities' {@code BillingSetupListener}.
 */
public abstract class InAppPurchaseBaseActivity extends ParentActivity {

    /** Told when a batch of consumes is done, one result per purchase. */
    public interface OnConsumeFinishedListener {
        void onConsumeFinished(List<Purchase> purchases, List<PurchaseResult> results);
    }

    private boolean billingReady;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startBillingSetup();
    }

    private void startBillingSetup() {
        // No store billing service to bind to: setup ends as unavailable.
        billingReady = false;
        setBillingReady(false);
        onBillingSetupFinished(false);
        if (this instanceof BillingSetupListener) {
            ((BillingSetupListener) this)
                    .onSetupError(PurchaseResult.BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE);
        }
    }

    private static IabResult unavailable() {
        return new IabResult(PurchaseResult.BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                "Billing service unavailable on device");
    }

    /** Whether billing setup succeeded. */
    public boolean isBillingReady() {
        return billingReady;
    }

    /** The home screen's hook for the outcome of setup. */
    public void setBillingReady(boolean isReady) {
    }

    /** The older home screen's hook for the outcome of setup. */
    public void onBillingSetupFinished(boolean enabled) {
    }

    /** Called when a purchase flow ends paid. */
    public void onPurchaseCompleted() {
    }

    /** Called when a purchase flow ends unpaid, with the store's response code. */
    public void onPurchaseFailed(int responseCode) {
    }

    /** Asks the store for the purchases it holds for the user. */
    public void queryInventory(QueryInventoryFinishedListener listener) {
        listener.onQueryInventoryFinished(unavailable(), new Inventory(Collections.<Purchase>emptyList()));
    }

    /** Consumes the given purchases (once the server has them), so they can be bought again. */
    public void consumePurchases(List<Purchase> purchases, @Nullable OnConsumeFinishedListener listener) {
        List<PurchaseResult> results = new ArrayList<>();
        for (int i = 0; i < purchases.size(); i++) {
            results.add(unavailable());
        }
        if (listener != null) {
            listener.onConsumeFinished(purchases, results);
        }
    }

    /** The home screen's name for {@link #consumePurchases}. */
    public void checkPurchases(List<Purchase> purchases, @Nullable OnConsumeFinishedListener listener) {
        consumePurchases(purchases, listener);
    }
}
