/*
 * Location list that, when includeAll is true, puts an all_cities entry with id -1 at index 0.
 */
package com.lorvotro.mobile.items.listitem;

import com.lorvotro.mobile.R;

import org.json.JSONArray;

import proguard.annotation.KeepClassMembers;

@KeepClassMembers
public class CityList extends LocationList {
  public CityList(JSONArray array, boolean includeAll) {
    super(array);
    if (includeAll && mItems != null)
      addAll(-1, R.string.all_cities);
  }
}
