package com.lorvotro.mobile.helpers;

import com.lorvotro.mobile.category.CategoryPath;

/**
 * A category's tiers from the top: the parent category, the category and the subcategory; a tier the
 * category does not reach is null.
 */
public class CategoryDetails {

    private final CategoryPath path;

    public CategoryDetails(CategoryPath path) {
        this.path = path;
    }

    public CategoryPath.Tier getParentCategory() {
        return path.getTierOne();
    }

    public CategoryPath.Tier getCategory() {
        return path.getTierTwo();
    }

    public CategoryPath.Tier getSubCategory() {
        return path.getTierThree();
    }
}
