package com.lorvotro.mobile.utils.InAppPurchaseUtil;

/**
 * Told the outcome of {@link InAppPurchaseBaseActivity#queryInventory}. The home screen's
 * {@code queryPurchases(PurchaseResult, PurchaseInventory)} fits it as well.
 */
public interface QueryInventoryFinishedListener {

    void onQueryInventoryFinished(IabResult result, Inventory inventory);
}
