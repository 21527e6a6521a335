package com.lorvotro.mobile.views;

import com.lorvotro.mobile.items.CategoryItem;

import java.util.List;

/**
 * The category picker as its repository sees it: it is handed the whole category tree (top level
 * with children and brands) once the tree is read.
 */
public interface CategoryListView {

    void setCategories(List<CategoryItem> categories);
}
