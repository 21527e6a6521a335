/*
 * Wrapper for a coupon check reply, with a CouponResponseData under the key data and a message
 * beside it. Here getMessage returns null unchanged, unlike the other response types. toString
 * embeds the nested object's own toString inside quotes.
 */
package com.lorvotro.mobile.items;

import com.google.gson.annotations.SerializedName;

public class CheckCouponResponseModel {
    @SerializedName(value = "data")
    private CouponResponseData couponResponseData;
    @SerializedName(value = "message")
    private String message;

    public CheckCouponResponseModel() {
    }

    public void setCouponResponseData(CouponResponseData couponResponseDatas) {
        this.couponResponseData = couponResponseDatas;
    }

    public CouponResponseData getCouponResponseData() {
        return this.couponResponseData;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }

    @Override
    public String toString() {
        return
                "CheckCouponResponseModel{" +
                        "couponResponseData = '" + couponResponseData + '\'' +
                        ",message = '" + message + '\'' +
                        "}";
    }
}
