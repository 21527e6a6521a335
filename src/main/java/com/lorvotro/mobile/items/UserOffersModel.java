/*
 * Holds a total count, a list of MyOfferDetailItem and an Iap object behind getters with no
 * setters. @KeepClassMembers keeps those member names through shrinking.
 */
package com.lorvotro.mobile.items;

import com.lorvotro.mobile.items.mv3.MyOfferDetailItem;

import java.util.List;

import proguard.annotation.KeepClassMembers;

@KeepClassMembers
public class UserOffersModel {
  int totalCount;
  List<MyOfferDetailItem> listings;

  private Iap iap;

  public int getTotalCount() {
    return totalCount;
  }

  public List<MyOfferDetailItem> getListings() {
    return listings;
  }

  public Iap getIap() {
    return iap;
  }
}
