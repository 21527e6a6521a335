/*
 * Location list that, when includeAll is true, puts an all_regions entry with id 0 at index 0.
 */
package com.lorvotro.mobile.items.listitem;

import com.lorvotro.mobile.R;

import org.json.JSONArray;

import proguard.annotation.KeepClassMembers;

@KeepClassMembers
public class RegionList extends LocationList {
  public RegionList(JSONArray array, boolean includeAll) {
    super(array);
    if (includeAll && mItems != null)
      addAll(0, R.string.all_regions);
  }
}
