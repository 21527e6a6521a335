package com.lorvotro.mobile.utils.InAppPurchaseUtil;

import java.util.List;

/**
 * The older screen's name for {@link PurchaseInventory}.
 */
public class Inventory extends PurchaseInventory {

    public Inventory(List<Purchase> purchases) {
        super(purchases);
    }
}
