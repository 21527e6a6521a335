/*
 * Describes one store purchase by its purchase token, order id and bump SKU, sent as JSON under
 * those key names; SyncPurchasesRequestModel carries a list of these.
 */
package com.lorvotro.mobile.items;

import com.google.gson.annotations.SerializedName;

public class PurchasesItem {

    @SerializedName("purchaseToken")
    private String purchaseToken;

    @SerializedName("orderId")
    private String orderId;

    @SerializedName("bumpSKU")
    private String bumpSKU;


    /**
     * All three values are stored as given, with no null or format check.
     */
    public PurchasesItem(String purchaseToken, String orderId, String bumpSKU) {
        this.purchaseToken = purchaseToken;
        this.orderId = orderId;
        this.bumpSKU = bumpSKU;

    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getBumpSKU() {
        return bumpSKU;
    }

    public void setBumpSKU(String bumpSKU) {
        this.bumpSKU = bumpSKU;
    }
}
