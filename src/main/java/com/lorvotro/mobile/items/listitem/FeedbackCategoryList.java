/*
 * Parses a JSONArray of FeedbackCategoryItem with Gson into a list, with index access and a list
 * of the items' titles in the same order.
 */
package com.lorvotro.mobile.items.listitem;

import com.google.gson.Gson;
import com.lorvotro.mobile.items.FeedbackCategoryItem;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;

import proguard.annotation.KeepClassMembers;

@KeepClassMembers
public class FeedbackCategoryList {
  private ArrayList<FeedbackCategoryItem> mCategories;

  public FeedbackCategoryList(JSONArray array) {
    mCategories = new ArrayList<>();
    FeedbackCategoryItem[] list = new Gson().fromJson(array.toString(), FeedbackCategoryItem[].class);
    Collections.addAll(mCategories, list);
  }

  public ArrayList<FeedbackCategoryItem> getCategories() {
    if (mCategories == null)
      mCategories = new ArrayList<>();
    return mCategories;
  }

  public void setCategories(ArrayList<FeedbackCategoryItem> categories) {
    mCategories = categories;
  }

  /**
   * Reads mCategories directly, without the null fallback of getCategories, so the list must be
   * set and id must lie in 0..size-1.
   */
  public FeedbackCategoryItem get(int id) {
    return mCategories.get(id);
  }

  /**
   * Goes through getCategories, so a null list yields an empty title list rather than a failure.
   */
  public ArrayList<String> getTitles() {
    ArrayList<String> strings = new ArrayList<>();
    for (FeedbackCategoryItem item : getCategories()) {
      strings.add(item.getTitle());
    }
    return strings;
  }
}
