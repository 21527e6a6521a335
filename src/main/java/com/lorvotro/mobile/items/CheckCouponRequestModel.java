/*
 * Request body pairing a coupon code with the bump type it applies to, written by Gson as
 * couponCode and bumpType. Both values are stored as given, with no checks for null or empty
 * strings, and toString prints them in quotes.
 */
package com.lorvotro.mobile.items;

import com.google.gson.annotations.SerializedName;

public class CheckCouponRequestModel {
    @SerializedName(value = "couponCode")
    private String couponCode;
    @SerializedName(value = "bumpType")
    private String bumpType;

    public CheckCouponRequestModel(String couponCode, String bumpType) {
        this.couponCode = couponCode;
        this.bumpType = bumpType;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponCode() {
        return this.couponCode;
    }

    public void setBumpType(String bumpType) {
        this.bumpType = bumpType;
    }

    public String getBumpType() {
        return this.bumpType;
    }

    @Override
    public String toString() {
        return
                "CheckCouponRequestModel{" +
                        "couponCode = '" + couponCode + '\'' +
                        ",bumpType = '" + bumpType + '\'' +
                        "}";
    }
}
