/*
 * Gson target for the reserve-bump reply: the payload under "data" is parsed into
 * ReserveBumpOrderResponseData, next to a text "message".
 */
package com.lorvotro.mobile.items;

import com.google.gson.annotations.SerializedName;

public class ReserveBumpOrderResponse {

    @SerializedName("data")
    private ReserveBumpOrderResponseData mReserveBumpOrderResponseData;

    @SerializedName("message")
    private String message;

    /**
     * The empty constructor lets Gson create the object and then fill the two fields, and each
     * stays null when its key is missing.
     */
    public ReserveBumpOrderResponse() {

    }

    public void setReserveBumpOrderResponseData(ReserveBumpOrderResponseData mReserveBumpOrderResponseData) {
        this.mReserveBumpOrderResponseData = mReserveBumpOrderResponseData;
    }

    public ReserveBumpOrderResponseData getReserveBumpOrderResponseData() {
        return mReserveBumpOrderResponseData;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

}
