/*
 * Holds one district row: an int districtID, the long cityID of its city and a name, filled
 * through the full constructor or field by field through the setters.
 */
package com.lorvotro.mobile.items.logic;

/**
 * A district of a city, stored by DistrictModelDao.
 */
public class DistrictModel {

    private int districtID;
    private long cityID;
    private String name;

    public DistrictModel() {
    }

    public DistrictModel(int districtID, long cityID, String name) {
        this.districtID = districtID;
        this.cityID = cityID;
        this.name = name;
    }

    public int getDistrictID() {
        return districtID;
    }

    public void setDistrictID(int districtID) {
        this.districtID = districtID;
    }

    public long getCityID() {
        return cityID;
    }

    public void setCityID(long cityID) {
        this.cityID = cityID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
