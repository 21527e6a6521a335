package com.lorvotro.mobile.repository;

import android.content.Context;

import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.items.LocationItem;
import com.lorvotro.mobile.items.logic.CityModel;
import com.lorvotro.mobile.items.logic.DistrictModel;
import com.lorvotro.mobile.items.logic.DistrictModelDao;
import com.lorvotro.mobile.items.logic.ProvinceModel;
import com.lorvotro.mobile.items.mv3.FilterItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The post screen's place lookups in the older version's province, city and district tables
 * (greenDAO): an offer's place as its chain of levels.
 */
public class LocationRequester {

    public LocationRequester(Context context) {
    }

    /**
     * The place of a district and/or city, from the most specific level up to the province:
     * [district, city, province] for a known district, [city, province] for a city alone; levels
     * missing from the tables are left out.
     */
    public List<FilterItem.Location> getLocations(long districtId, long cityId) {
        List<FilterItem.Location> locations = new ArrayList<>();
        if (districtId > 0) {
            DistrictModel district = Lorvotro.getDaoSession().getDistrictModelDao().queryBuilder()
                    .where(DistrictModelDao.Properties.DistrictID.eq(districtId))
                    .limit(1).unique();
            if (district != null) {
                locations.add(new FilterItem.Location(new LocationItem(district)));
                if (cityId <= 0) {
                    cityId = district.getCityID();
                }
            }
        }
        if (cityId > 0) {
            CityModel city = Lorvotro.getDaoSession().getCityModelDao().load(cityId);
            if (city != null) {
                locations.add(new FilterItem.Location(new LocationItem(city)));
                ProvinceModel province = Lorvotro.getDaoSession().getProvinceModelDao().load(city.getProvinceID());
                if (province != null) {
                    locations.add(new FilterItem.Location(new LocationItem(province)));
                }
            }
        }
        return locations;
    }
}
