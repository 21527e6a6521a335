package com.lorvotro.mobile.category;

import com.lorvotro.mobile.database.dao.CategoryDao;
import com.lorvotro.mobile.items.logic.CategoryModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The older screens' categories, read from the greenDAO category table.
 */
public class CategoryRepository {

    /**
     * The path from the top category down to {@code categoryId}, following each category's
     * parent. An unknown id gives a path with no tiers.
     */
    public CategoryPath getCategoryPath(long categoryId) {
        List<CategoryModel> path = new ArrayList<>(CategoryDao.pathOf(categoryId));
        path = path.subList(0, Math.min(3, path.size()));
        Collections.reverse(path);
        return new CategoryPath(tier(path, 0), tier(path, 1), tier(path, 2));
    }

    private static CategoryPath.Tier tier(List<CategoryModel> path, int index) {
        return index < path.size() ? new CategoryPath.Tier(path.get(index)) : null;
    }
}
