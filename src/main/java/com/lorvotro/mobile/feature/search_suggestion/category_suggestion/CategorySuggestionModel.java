package com.lorvotro.mobile.feature.search_suggestion.category_suggestion;

import com.lorvotro.mobile.items.logic.CategoryModel;

/**
 * One suggested category with its parents: level1 is the root, level3 the deepest. The row
 * shows iconRes and writes the shown title back into title.
 */
public class CategorySuggestionModel {

    public int iconRes;
    public String title;
    private final SuggestionLevel level;
    private final CategoryModel level1Category;
    private final CategoryModel level2Category;
    private final CategoryModel level3Category;

    public CategorySuggestionModel(SuggestionLevel level, CategoryModel level1Category, CategoryModel level2Category,
                                   CategoryModel level3Category, int iconRes) {
        this.level = level;
        this.level1Category = level1Category;
        this.level2Category = level2Category;
        this.level3Category = level3Category;
        this.iconRes = iconRes;
    }

    public SuggestionLevel getLevel() {
        return level;
    }

    /** 1, 2 or 3 for the deepest category set; 4 for END. */
    public int getType() {
        return level.ordinal() + 1;
    }

    public String getTitle() {
        return title;
    }

    public CategoryModel getLevel1Category() {
        return level1Category;
    }

    public CategoryModel getLevel2Category() {
        return level2Category;
    }

    public CategoryModel getLevel3Category() {
        return level3Category;
    }
}
