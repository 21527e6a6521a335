/*
 * Parses a JSONArray of LocationItem with Gson into a list, which CityList, NeighbourhoodList and
 * RegionList extend. Subclasses call addAll to put a synthetic entry at index 0. The other
 * accessors either recreate a null list through checkList or treat it as empty.
 */
package com.lorvotro.mobile.items.listitem;

import android.support.annotation.StringRes;

import com.google.gson.Gson;
import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.items.LocationItem;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;

import proguard.annotation.KeepClassMembers;

@KeepClassMembers
public class LocationList {
  ArrayList<LocationItem> mItems;

  public LocationList(JSONArray array) {
    mItems = new ArrayList<>();
    LocationItem[] list = new Gson().fromJson(array.toString(), LocationItem[].class);
    Collections.addAll(mItems, list);
  }

  public ArrayList<LocationItem> getItems() {
    checkList();
    return mItems;
  }

  public void setItems(ArrayList<LocationItem> items) {
    mItems = items;
  }

  public void add(LocationItem item) {
    checkList();
    mItems.add(item);
  }

  public void add(int id, LocationItem item) {
    checkList();
    mItems.add(id, item);
  }

  /**
   * Inserts at index 0 a new LocationItem carrying id as a Long and the localized text for resId,
   * shifting existing items right. mItems must be non-null, which the subclasses check before
   * calling.
   */
  protected void addAll(int id, @StringRes int resId) {
    mItems.add(0, new LocationItem(Long.valueOf(id), Lorvotro.getInstance().getString(resId), false));
  }

  private void checkList() {
    if (mItems == null)
      mItems = new ArrayList<>();
  }

  /**
   * Returns null when the list is null or id is at or past the end; only the upper bound is
   * checked.
   */
  public LocationItem get(int id) {
    if (mItems != null && id < mItems.size())
      return mItems.get(id);
    return null;
  }

  public int size() {
    if (mItems == null) return 0;
    return mItems.size();
  }
}
