/*
 * Builds the JSON body for reserving a bump order, with the gateway name, bump SKU, listing id,
 * coupon code and bump type each under its @SerializedName key. The constructor fills every field.
 * The setters allow changes before Gson serializes the object.
 */
package com.lorvotro.mobile.items;

import com.google.gson.annotations.SerializedName;

public class ReserveBumpOrderRequestModel {

    @SerializedName("gatewayName")
    private String gatewayName;

    @SerializedName("bumpSKU")
    private String bumpSKU;

    @SerializedName("listingId")
    private long listingId;

    /**
     * Typed as Object so Gson writes whatever value is set, whether a string, a number or a nested
     * object; with Gson's default settings a null coupon is left out of the JSON.
     */
    @SerializedName("couponCode")
    private Object couponCode;

    @SerializedName("bumpType")
    private String bumpType;


    public ReserveBumpOrderRequestModel(String gatewayName, String bumpSKU, long listingId, Object couponCode, String bumpType) {
        this.gatewayName = gatewayName;
        this.bumpSKU = bumpSKU;
        this.listingId = listingId;
        this.couponCode = couponCode;
        this.bumpType = bumpType;
    }

    public void setGatewayName(String gatewayName) {
        this.gatewayName = gatewayName;
    }

    public String getGatewayName() {
        return gatewayName;
    }

    public void setBumpSKU(String bumpSKU) {
        this.bumpSKU = bumpSKU;
    }

    public String getBumpSKU() {
        return bumpSKU;
    }

    public void setListingId(long listingId) {
        this.listingId = listingId;
    }

    public long getListingId() {
        return listingId;
    }

    public void setCouponCode(Object couponCode) {
        this.couponCode = couponCode;
    }

    public Object getCouponCode() {
        return couponCode;
    }

    public void setBumpType(String bumpType) {
        this.bumpType = bumpType;
    }

    public String getBumpType() {
        return bumpType;
    }

    @Override
    public String toString() {
        // Debug text only; listingId appears in quotes here even though it is sent as a JSON
        // number.
        return
                "ReserveBumpOrderRequestModel{" +
                        "gatewayName = '" + gatewayName + '\'' +
                        ",bumpSKU = '" + bumpSKU + '\'' +
                        ",listingId = '" + listingId + '\'' +
                        ",couponCode = '" + couponCode + '\'' +
                        ",bumpType = '" + bumpType + '\'' +
                        "}";
    }
}
