/*
 * Location list that, when includeAll is true, puts an all_neighbourhoods entry with id -2 at
 * index 0.
 */
package com.lorvotro.mobile.items.listitem;

import com.lorvotro.mobile.R;

import org.json.JSONArray;

import proguard.annotation.KeepClassMembers;

@KeepClassMembers
public class NeighbourhoodList extends LocationList {
  public NeighbourhoodList(JSONArray array, boolean includeAll) {
    super(array);
    if (includeAll && mItems != null)
      addAll(-2, R.string.all_neighbourhoods);
  }
}
