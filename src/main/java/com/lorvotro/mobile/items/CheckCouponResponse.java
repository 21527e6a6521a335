/*
 * Flat coupon check result with a discount amount, sku, message and payable amount, all kept as
 * the strings the JSON gives, so any arithmetic needs parsing by the caller. Its keys differ from
 * CouponResponseData, which uses payable and discount.
 */
package com.lorvotro.mobile.items;

import com.google.gson.annotations.SerializedName;

public class CheckCouponResponse {
    @SerializedName(value = "discountAmount")
    private String discountAmount;
    @SerializedName(value = "sku")
    private String sku;
    @SerializedName(value = "message")
    private String message;
    @SerializedName(value = "payableAmount")
    private String payableAmount;

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getDiscountAmount() {
        return this.discountAmount;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return this.sku;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Turns a missing message into an empty string and stores it, so getMessage never returns
     * null, though toString called before this can still show null.
     */
    public String getMessage() {
        if (message == null) {
            message = "";
        }
        return this.message;
    }

    public void setPayableAmount(String payableAmount) {
        this.payableAmount = payableAmount;
    }

    public String getPayableAmount() {
        return this.payableAmount;
    }

    @Override
    public String toString() {
        return
                "CheckCouponResponse{" +
                        "discountAmount = '" + discountAmount + '\'' +
                        ",sku = '" + sku + '\'' +
                        ",message = '" + message + '\'' +
                        ",payableAmount = '" + payableAmount + '\'' +
                        "}";
    }
}
