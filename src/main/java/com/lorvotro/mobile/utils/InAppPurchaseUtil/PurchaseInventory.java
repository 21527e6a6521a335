package com.lorvotro.mobile.utils.InAppPurchaseUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The purchases the store returned for a query.
 */
public class PurchaseInventory {

    private final List<Purchase> purchases;

    public PurchaseInventory(List<Purchase> purchases) {
        this.purchases = purchases;
    }

    public List<Purchase> getAllPurchases() {
        return new ArrayList<>(purchases);
    }
}
