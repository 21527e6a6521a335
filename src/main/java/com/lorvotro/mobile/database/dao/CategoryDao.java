package com.lorvotro.mobile.database.dao;

import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.items.logic.CategoryModel;
import com.lorvotro.mobile.items.logic.CategoryModelDao;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

/**
 * The older screens' category queries on the greenDAO category table.
 */
public class CategoryDao {

    /**
     * The category {@code categoryId} and its parents, the category first and the top one last;
     * an unknown id gives an empty list.
     */
    public Single<List<CategoryModel>> getCategory(final long categoryId) {
        return Single.fromCallable(() -> {
            CategoryModelDao dao = Lorvotro.getDaoSession().getCategoryModelDao();
            List<CategoryModel> path = new ArrayList<>();
            CategoryModel category = dao.load(categoryId);
            while (category != null) {
                path.add(category);
                Long parentId = category.getParentID();
                category = parentId == null || parentId == 0 ? null : dao.load(parentId);
            }
            return path;
        });
    }
}
