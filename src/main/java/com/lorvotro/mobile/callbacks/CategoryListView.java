package com.lorvotro.mobile.callbacks;

import com.lorvotro.mobile.items.CategoryItem;

import java.util.List;

/**
 * A list screen that shows the title of its filter's category: it is handed the categories a
 * category loader read (see repository.CategoryRepository#requestCategories).
 */
public interface CategoryListView {

    void updateCategoryTitles(List<CategoryItem> categories);
}
