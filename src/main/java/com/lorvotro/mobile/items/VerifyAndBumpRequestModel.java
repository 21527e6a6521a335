/*
 * Carries a purchase token, a bump SKU and an order id that Gson writes under "purchaseToken",
 * "bumpSKU" and "orderId". The @SerializedName annotations pin those keys, so renaming a field
 * leaves the JSON unchanged. The constructor sets all three, and each has a getter and a setter.
 */
package com.lorvotro.mobile.items;

import com.google.gson.annotations.SerializedName;

public class VerifyAndBumpRequestModel {
  @SerializedName("purchaseToken")
  private String purchaseToken;

  @SerializedName("bumpSKU")
  private String bumpSKU;

  @SerializedName("orderId")
  private String orderId;

  public VerifyAndBumpRequestModel(String purchaseToken, String bumpSKU, String orderId) {
    this.purchaseToken = purchaseToken;
    this.bumpSKU = bumpSKU;
    this.orderId = orderId;
  }

  public void setPurchaseToken(String purchaseToken) {
    this.purchaseToken = purchaseToken;
  }

  public String getPurchaseToken() {
    return purchaseToken;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  public String getOrderId() {
    return orderId;
  }

  public String getBumpSKU() {
    return bumpSKU;
  }

  public void setBumpSKU(String bumpSKU) {
    this.bumpSKU = bumpSKU;
  }

  /**
   * The text form shows purchaseToken and orderId; bumpSKU is not part of it.
   */
  @Override
  public String toString() {
    return "VerifyAndBumpRequestModel{" +
            "purchaseToken = '" + purchaseToken + '\'' +
            ",orderId = '" + orderId + '\'' +
            "}";
  }
}
