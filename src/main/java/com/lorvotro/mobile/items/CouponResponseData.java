/*
 * Payload of a coupon reply holding payable, discount and sku as strings under the same keys. The
 * explicit no-arg constructor gives Gson a constructor to call; every field starts null and stays
 * null for any key missing from the JSON.
 */
package com.lorvotro.mobile.items;

import com.google.gson.annotations.SerializedName;

public class CouponResponseData {
    @SerializedName(value = "payable")
    private String payable;
    @SerializedName(value = "discount")
    private String discount;
    @SerializedName(value = "sku")
    private String sku;

    public CouponResponseData() {
    }

    public void setPayable(String payable) {
        this.payable = payable;
    }

    public String getPayable() {
        return this.payable;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDiscount() {
        return this.discount;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return this.sku;
    }

    @Override
    public String toString() {
        return
                "CouponResponseData{" +
                        "payable = '" + payable + '\'' +
                        ",discount = '" + discount + '\'' +
                        ",sku = '" + sku + '\'' +
                        "}";
    }
}
