package com.lorvotro.mobile.helpers;

import android.text.TextUtils;

import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.items.logic.CityModel;
import com.lorvotro.mobile.items.logic.DistrictModel;
import com.lorvotro.mobile.items.logic.DistrictModelDao;
import com.lorvotro.mobile.items.logic.ProvinceModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Names of a location from the older screens' province, city and district tables (greenDAO). The
 * location type is the API's: 0 a province, 1 a city, 2 a district (neighbourhood).
 */
public class LocationHelper {

    public static final int TYPE_PROVINCE = 0;
    public static final int TYPE_CITY = 1;
    public static final int TYPE_DISTRICT = 2;

    /**
     * The location's name followed by those of the places it lies in, e.g. district, city, province.
     * An unknown location gives the names found up to where the chain breaks (none at all for an
     * unknown id).
     */
    public List<String> getLocationNames(int locationId, int locationType) {
        List<String> names = new ArrayList<>();
        long cityId = -1;
        long provinceId = -1;
        if (locationType == TYPE_DISTRICT) {
            DistrictModel district = Lorvotro.getDaoSession().getDistrictModelDao().queryBuilder()
                    .where(DistrictModelDao.Properties.DistrictID.eq(locationId)).limit(1).unique();
            if (district == null) {
                return names;
            }
            names.add(district.getName());
            cityId = district.getCityID();
        } else if (locationType == TYPE_CITY) {
            cityId = locationId;
        } else {
            provinceId = locationId;
        }
        if (cityId >= 0) {
            CityModel city = Lorvotro.getDaoSession().getCityModelDao().load(cityId);
            if (city == null) {
                return names;
            }
            names.add(city.getName());
            provinceId = city.getProvinceID();
        }
        ProvinceModel province = Lorvotro.getDaoSession().getProvinceModelDao().load(provinceId);
        if (province != null) {
            names.add(province.getName());
        }
        return names;
    }

    /** The names joined with the separator, empty ones left out. */
    public static String join(String separator, List<String> names) {
        List<String> parts = new ArrayList<>();
        for (String name : names) {
            if (!TextUtils.isEmpty(name)) {
                parts.add(name);
            }
        }
        return TextUtils.join(separator, parts);
    }
}
