package com.lorvotro.mobile.listeners;

import com.lorvotro.mobile.items.CategoryItem;

import java.util.List;

/** Told of an offer's categories once they are read; the first is the offer's own. */
public interface CategoryListener {
    void onCategoriesLoaded(List<CategoryItem> categories);
}
