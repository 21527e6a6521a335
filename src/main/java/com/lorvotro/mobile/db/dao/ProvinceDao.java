/*
 * Injectable holder that returns the greenDAO province table's DAO from the app's current session
 * on every call.
 */
package com.lorvotro.mobile.db.dao;

import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.items.logic.ProvinceModelDao;

import javax.inject.Inject;

/** The older version's province table (greenDAO). */
public class ProvinceDao {

    @Inject
    public ProvinceDao() {
    }

    public ProvinceModelDao getDao() {
        return Lorvotro.getDaoSession().getProvinceModelDao();
    }
}
