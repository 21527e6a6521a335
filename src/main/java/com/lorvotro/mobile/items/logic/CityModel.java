/*
 * Holds one city row and loads its districts on demand through the DaoSession that the DAO
 * attaches with __setDaoSession. The plain fields go through the constructor and setters.
 * getDistricts needs that session: it queries districts once by this city's cityID and caches the
 * list until resetDistricts clears it.
 */
package com.lorvotro.mobile.items.logic;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * A city of a province, with its districts, stored by CityModelDao.
 */
public class CityModel {

    private long cityID;
    private long provinceID;
    private boolean isDistrictFilterEnabled;
    private String name;
    private String slug;

    /** Used to resolve relations. */
    private transient DaoSession daoSession;

    public CityModel() {
    }

    public CityModel(long cityID, long provinceID, boolean isDistrictFilterEnabled, String name, String slug) {
        this.cityID = cityID;
        this.provinceID = provinceID;
        this.isDistrictFilterEnabled = isDistrictFilterEnabled;
        this.name = name;
        this.slug = slug;
    }

    public long getCityID() {
        return cityID;
    }

    public void setCityID(long cityID) {
        this.cityID = cityID;
    }

    public long getProvinceID() {
        return provinceID;
    }

    public void setProvinceID(long provinceID) {
        this.provinceID = provinceID;
    }

    public boolean getIsDistrictFilterEnabled() {
        return isDistrictFilterEnabled;
    }

    public void setIsDistrictFilterEnabled(boolean isDistrictFilterEnabled) {
        this.isDistrictFilterEnabled = isDistrictFilterEnabled;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    /** Called by the DAO when it attaches this entity. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /**
     * Cache for getDistricts; null means not loaded yet or reset.
     */
    private List<DistrictModel> districts;

    /** To-many relationship, resolved on first access (and after reset) from the session. */
    public List<DistrictModel> getDistricts() {
        if (districts == null) {
            final DaoSession daoSession = this.daoSession;
            // A city built with new, and never loaded or attached through the DAO, has no session
            // and cannot load districts.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock, so two threads can both query; the inner check
            // keeps only the first list, and both callers return that one.
            List<DistrictModel> districtsNew = daoSession.getDistrictModelDao()._queryCityModel_Districts(cityID);
            synchronized (this) {
                if (districts == null) {
                    districts = districtsNew;
                }
            }
        }
        return districts;
    }

    /**
     * Synchronized like the guarded assignment in getDistricts; the next call queries again and
     * picks up districts stored since the first load.
     */
    public synchronized void resetDistricts() {
        districts = null;
    }
}
