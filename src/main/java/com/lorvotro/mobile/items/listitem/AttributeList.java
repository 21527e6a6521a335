/*
 * Gathers CategoryAttribute objects, parsed by Gson from a JSONArray, into a list with index
 * access, size and add methods. setAttributes may set the list to null. getAttributes and both add
 * methods then rebuild it empty through checkList, while get and size treat null as empty.
 */
package com.lorvotro.mobile.items.listitem;

import com.google.gson.Gson;
import com.lorvotro.mobile.items.mv3.CategoryAttribute;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;

import proguard.annotation.KeepClassMembers;

@KeepClassMembers
public class AttributeList {
  ArrayList<CategoryAttribute> mAttributes;

  /**
   * array must not be null, since toString is called on it; an empty JSON array gives an empty
   * list.
   */
  public AttributeList(JSONArray array) {
    mAttributes = new ArrayList<>();
    CategoryAttribute[] list = new Gson().fromJson(array.toString(), CategoryAttribute[].class);
    Collections.addAll(mAttributes, list);
  }

  public ArrayList<CategoryAttribute> getAttributes() {
    checkList();
    return mAttributes;
  }

  public void setAttributes(ArrayList<CategoryAttribute> attributes) {
    mAttributes = attributes;
  }

  public void add(CategoryAttribute item) {
    checkList();
    mAttributes.add(item);
  }

  public void add(int id, CategoryAttribute item) {
    checkList();
    mAttributes.add(id, item);
  }

  private void checkList() {
    if (mAttributes == null)
      mAttributes = new ArrayList<>();
  }

  /**
   * Returns null when the list is null or id is at or past the end (for example, size 3 and id 3).
   * Only the upper bound is checked.
   */
  public CategoryAttribute get(int id) {
    if (mAttributes != null && id < mAttributes.size())
      return mAttributes.get(id);
    return null;
  }

  public int size() {
    if (mAttributes == null) return 0;
    return mAttributes.size();
  }
}
