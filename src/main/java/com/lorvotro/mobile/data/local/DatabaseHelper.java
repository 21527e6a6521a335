package com.lorvotro.mobile.data.local;

import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.items.logic.CategoryAttributeModelDao;

/**
 * Injected access to the app's greenDAO session.
 */
public class DatabaseHelper {

    public CategoryAttributeModelDao getCategoryAttributeDao() {
        return Lorvotro.getDaoSession().getCategoryAttributeModelDao();
    }
}
