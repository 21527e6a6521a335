/*
 * Builds the JSON body that sends a market name and a list of PurchasesItem records under the keys
 * "market" and "purchases".
 */
package com.lorvotro.mobile.items;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SyncPurchasesRequestModel {

    @SerializedName("market")
    private String market;

    @SerializedName("purchases")
    private List<PurchasesItem> purchases;


    public SyncPurchasesRequestModel(String market, List<PurchasesItem> purchases) {
        this.market = market;
        this.purchases = purchases;
    }


    public void setMarket(String market) {
        this.market = market;
    }

    public String getMarket() {
        return market;
    }

    public void setPurchases(List<PurchasesItem> purchases) {
        this.purchases = purchases;
    }

    public List<PurchasesItem> getPurchases() {
        return purchases;
    }

    @Override
    public String toString() {
        // Debug text; the list prints through its own toString, and because PurchasesItem has no
        // toString, each entry shows as class name and hash.
        return
                "SyncPurchasesRequestModel{" +
                        "market = '" + market + '\'' +
                        ",purchases = '" + purchases + '\'' +
                        "}";
    }
}
