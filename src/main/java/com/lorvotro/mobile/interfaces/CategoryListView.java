package com.lorvotro.mobile.interfaces;

import com.lorvotro.mobile.items.CategoryItem;

import java.util.List;

/**
 * A screen that is handed the categories a category loader read (the post-a-listing screen).
 */
public interface CategoryListView {

    void onCategoriesLoaded(List<CategoryItem> categories);
}
