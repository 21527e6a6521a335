package com.lorvotro.mobile.helpers;

import com.lorvotro.mobile.category.CategoryRepository;
import com.lorvotro.mobile.listeners.CategoryListener;

/** Reads an offer's category details from the older screens' category table (greenDAO). */
public class CategoryHelper {

    private final CategoryRepository repository = new CategoryRepository();
    private CategoryListener listener;

    public CategoryHelper() {
    }

    public CategoryHelper(CategoryListener listener) {
        this.listener = listener;
    }

    /** Hands the category's tiers to the callback; an unknown id gives details with no tiers. */
    public void loadCategoryDetails(int categoryId, CategoryDetailsCallback callback) {
        callback.onDetailsLoaded(new CategoryDetails(repository.getCategoryPath(categoryId)));
    }
}
