/*
 * Parses a JSONArray of CategoryItem with Gson. When includeAll is true, it also adds "all"
 * entries: a leaf copy of each parent goes at the front of that parent's children, then an item
 * with id 0 and the all_categories title goes at index 0 of the top list. checkList recreates a
 * null list on demand for the accessors.
 */
package com.lorvotro.mobile.items.listitem;

import com.google.gson.Gson;
import com.lorvotro.mobile.R;
import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.items.CategoryItem;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;

import proguard.annotation.KeepClassMembers;

@KeepClassMembers
public class CategoryList {
  ArrayList<CategoryItem> mItems;

  public CategoryList(JSONArray array, boolean includeAll) {
    this(array);
    if (includeAll && mItems != null) {
      // The nested entries are added before the top-level item, so addAllItem never walks the "all
      // categories" item.
      addAllItem(getItems());
      mItems.add(0, new CategoryItem(0, Lorvotro.getInstance().getString(R.string.all_categories)));
    }
  }

  /**
   * Only parents with more than one child get an "all" copy, so a parent with three children ends
   * up with four, with the copy first. The recursion then continues into that enlarged child list.
   */
  private void addAllItem(ArrayList<CategoryItem> children) {
    for (CategoryItem item : children) {
      if (item.getChildrenSize() > 1) {
        item.getChildren().add(0, getAllItem(item));
        addAllItem(item.getChildren());
      }
    }
  }

  /**
   * Clones the parent through toJson and CategoryItem.newInstance and gives the clone the
   * all_place_holder text built around the parent's title. It then clears children and brands, so
   * the copy is a leaf that keeps the parent's other fields.
   */
  private CategoryItem getAllItem(CategoryItem item) {
    String title = Lorvotro.getInstance().getString(R.string.all_place_holder, item.getTitle());
    CategoryItem allItem = CategoryItem.newInstance(item.toJson());
    allItem.setTitle(title);
    allItem.setChildren(null);
    allItem.setHasChildren(false);
    allItem.setBrands(null);
    allItem.setHasBrand(false);
    return allItem;
  }

  public CategoryList(JSONArray array) {
    mItems = new ArrayList<>();
    CategoryItem[] list = new Gson().fromJson(array.toString(), CategoryItem[].class);
    Collections.addAll(mItems, list);
  }

  public ArrayList<CategoryItem> getItems() {
    checkList();
    return mItems;
  }

  public void setItems(ArrayList<CategoryItem> items) {
    mItems = items;
  }

  public void add(CategoryItem item) {
    checkList();
    mItems.add(item);
  }

  public void add(int id, CategoryItem item) {
    checkList();
    mItems.add(id, item);
  }

  private void checkList() {
    if (mItems == null)
      mItems = new ArrayList<>();
  }

  public CategoryItem get(int id) {
    if (mItems != null && id < mItems.size())
      return mItems.get(id);
    return null;
  }

  public int size() {
    if (mItems == null) return 0;
    return mItems.size();
  }
}
