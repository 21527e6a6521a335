/*
 * Injectable holder that returns the greenDAO city table's DAO from the app's current session on
 * each call.
 */
package com.lorvotro.mobile.db.dao;

import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.items.logic.CityModelDao;

import javax.inject.Inject;

/** The older version's city table (greenDAO). */
public class CityDao {

    @Inject
    public CityDao() {
    }

    public CityModelDao getDao() {
        return Lorvotro.getDaoSession().getCityModelDao();
    }
}
