package com.lorvotro.mobile.category;

import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.items.logic.CategoryModel;
import com.lorvotro.mobile.items.logic.CategoryModelDao;

import java.util.ArrayList;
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
        CategoryModelDao dao = Lorvotro.getDaoSession().getCategoryModelDao();
        List<CategoryModel> path = new ArrayList<>();
        CategoryModel category = dao.load(categoryId);
        while (category != null && path.size() < 3) {
            path.add(0, category);
            Long parentId = category.getParentID();
            category = parentId == null || parentId == 0 ? null : dao.load(parentId);
        }
        return new CategoryPath(tier(path, 0), tier(path, 1), tier(path, 2));
    }

    private static CategoryPath.Tier tier(List<CategoryModel> path, int index) {
        return index < path.size() ? new CategoryPath.Tier(path.get(index)) : null;
    }
}
