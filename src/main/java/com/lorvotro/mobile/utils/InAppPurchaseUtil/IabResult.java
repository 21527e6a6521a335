package com.lorvotro.mobile.utils.InAppPurchaseUtil;

/**
 * The older screen's name for {@link PurchaseResult}.
 */
public class IabResult extends PurchaseResult {

    public IabResult(int response, String message) {
        super(response, message);
    }
}
