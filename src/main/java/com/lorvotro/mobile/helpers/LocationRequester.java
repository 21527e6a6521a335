package com.lorvotro.mobile.helpers;

import android.content.Context;

import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.R;
import com.lorvotro.mobile.interfaces.SerpDataSource;
import com.lorvotro.mobile.items.LocationItem;
import com.lorvotro.mobile.items.logic.CityModel;
import com.lorvotro.mobile.items.logic.CityModelDao;
import com.lorvotro.mobile.items.logic.DistrictModel;
import com.lorvotro.mobile.items.logic.DistrictModelDao;
import com.lorvotro.mobile.items.logic.ProvinceModel;
import com.lorvotro.mobile.items.logic.ProvinceModelDao;

import java.util.ArrayList;

/**
 * Reads the places of one level of the location picker from the older version's province, city
 * and district tables (greenDAO) and hands them to the picker. With showAll, each level is headed
 * by a row with id 0 that picks the whole level ("all of ...", "all neighbourhoods").
 */
public class LocationRequester {

    private final boolean showAll;
    private final SerpDataSource source;
    /** A list screen that only shows its province's name (the older home list). */
    private com.lorvotro.mobile.callbacks.SerpDataSource regionView;

    public LocationRequester(boolean showAll, SerpDataSource source) {
        this.showAll = showAll;
        this.source = source;
    }

    public LocationRequester(boolean showAll, com.lorvotro.mobile.callbacks.SerpDataSource regionView) {
        this(showAll, (SerpDataSource) null);
        this.regionView = regionView;
    }

    /** The provinces, as {@link #setTitle(String)}, for a list screen naming its province. */
    public void requestRegions(String title) {
        setTitle(title);
    }

    private void deliver(ArrayList<LocationItem> items) {
        if (source != null) {
            source.onLocationsLoaded(items);
        }
        if (regionView != null) {
            regionView.updateProvinceName(items);
        }
    }

    /** The provinces, headed by the title (the whole country) with showAll. */
    public void setTitle(String title) {
        ArrayList<LocationItem> items = new ArrayList<>();
        if (showAll) {
            items.add(new LocationItem(0L, title, false));
        }
        for (ProvinceModel province : Lorvotro.getDaoSession().getProvinceModelDao().queryBuilder()
                .orderAsc(ProvinceModelDao.Properties.Name).list()) {
            items.add(new LocationItem(province));
        }
        deliver(items);
    }

    /** The province's cities, headed by the whole province (its title) with showAll. */
    public void setCityHeader(Context context, long provinceId, String provinceTitle) {
        ArrayList<LocationItem> items = new ArrayList<>();
        if (showAll) {
            items.add(new LocationItem(0L, provinceTitle, false));
        }
        for (CityModel city : Lorvotro.getDaoSession().getCityModelDao().queryBuilder()
                .where(CityModelDao.Properties.ProvinceID.eq(provinceId))
                .orderAsc(CityModelDao.Properties.Name).list()) {
            items.add(new LocationItem(city));
        }
        deliver(items);
    }

    /** The city's districts, headed by "all neighbourhoods" with showAll. */
    public void setDistrictHeader(long cityId) {
        ArrayList<LocationItem> items = new ArrayList<>();
        if (showAll) {
            items.add(new LocationItem(0L, Lorvotro.getInstance().getString(R.string.all_neighbourhoods), false));
        }
        for (DistrictModel district : Lorvotro.getDaoSession().getDistrictModelDao().queryBuilder()
                .where(DistrictModelDao.Properties.CityID.eq(cityId))
                .orderAsc(DistrictModelDao.Properties.Name).list()) {
            items.add(new LocationItem(district));
        }
        deliver(items);
    }
}
