package com.lorvotro.mobile.data.db;

import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.items.logic.CategoryAttributeModelDao;

/**
 * Injected access to the greenDAO attribute table of the app's session.
 */
public class CategoryAttributeDao {

    public CategoryAttributeModelDao getCategoryAttributeModelDao() {
        return Lorvotro.getDaoSession().getCategoryAttributeModelDao();
    }
}
