/*
 * Holds one province row (a primitive key, a city-filter flag and a nullable name) and loads its
 * cities lazily through the session the DAO attaches. getCities needs __setDaoSession to have run
 * first, and ProvinceModelDao.attachEntity does that. The loaded list is cached until resetCities
 * clears it, and the next getCities then queries again.
 */
package com.lorvotro.mobile.items.logic;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * A province, with its cities, stored by ProvinceModelDao.
 */
public class ProvinceModel {

    /**
     * Primary key, stored in column _id; as a primitive it can never be null, so 0 is an ordinary
     * value here, not an "unset" marker.
     */
    private long provinceID;
    private boolean isCityFilterEnabled;
    private String name;

    /** Used to resolve relations. */
    private transient DaoSession daoSession;

    public ProvinceModel() {
    }

    public ProvinceModel(long provinceID, boolean isCityFilterEnabled, String name) {
        this.provinceID = provinceID;
        this.isCityFilterEnabled = isCityFilterEnabled;
        this.name = name;
    }

    public long getProvinceID() {
        return provinceID;
    }

    public void setProvinceID(long provinceID) {
        this.provinceID = provinceID;
    }

    public boolean getIsCityFilterEnabled() {
        return isCityFilterEnabled;
    }

    public void setIsCityFilterEnabled(boolean isCityFilterEnabled) {
        this.isCityFilterEnabled = isCityFilterEnabled;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Called by the DAO when it attaches this entity. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /**
     * Cached city list; null means not loaded yet or cleared by resetCities.
     */
    private List<CityModel> cities;

    /** To-many relationship, resolved on first access (and after reset) from the session. */
    public List<CityModel> getCities() {
        if (cities == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // Thrown when no session was attached, for example for an entity built with new
                // rather than read or inserted through the DAO.
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock, so two threads may both query; the re-check below
            // keeps only the first list stored and the other result is dropped.
            List<CityModel> citiesNew = daoSession.getCityModelDao()._queryProvinceModel_Cities(provinceID);
            synchronized (this) {
                if (cities == null) {
                    cities = citiesNew;
                }
            }
        }
        return cities;
    }

    public synchronized void resetCities() {
        cities = null;
    }
}
