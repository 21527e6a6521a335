package com.lorvotro.mobile.db.dao;

import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.items.logic.DistrictModelDao;

import javax.inject.Inject;

/**
 * The older version's district table (greenDAO); the location picker holds it under this name
 * (its field districtDao).
 */
public class CategoryAttributeDao {

    @Inject
    public CategoryAttributeDao() {
    }

    public DistrictModelDao getDao() {
        return Lorvotro.getDaoSession().getDistrictModelDao();
    }
}
