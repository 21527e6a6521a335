/*
 * Searches the stored province, city and district tables by name and streams the matches to a
 * subscriber. search hands the work to find on an io-scheduler thread, flattens its list into
 * single items, and ends the stream with an item that has no place set, which getType reads as
 * END. find runs up to three independent queries, one per table, and appends their results in that
 * order. The single shared instance is created on first request, under the class lock.
 */
package com.lorvotro.mobile.feature.search_suggestion.location_suggestion;

import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.items.logic.CityModel;
import com.lorvotro.mobile.items.logic.CityModelDao;
import com.lorvotro.mobile.items.logic.DaoSession;
import com.lorvotro.mobile.items.logic.DistrictModel;
import com.lorvotro.mobile.items.logic.DistrictModelDao;
import com.lorvotro.mobile.items.logic.ProvinceModel;
import com.lorvotro.mobile.items.logic.ProvinceModelDao;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds provinces, cities and (withDistricts) districts whose name contains the query in the
 * stored location tables (greenDAO), each with the places above it, then an END marker. A
 * non-zero provinceId keeps that province's cities and districts; a non-zero cityId that city's
 * districts.
 */
public final class LocationSearchService {

    private static LocationSearchService instance;

    public static synchronized LocationSearchService getInstance() {
        if (instance == null) {
            instance = new LocationSearchService();
        }
        return instance;
    }

    /**
     * The tables are queried only when the Flowable is subscribed, and again on each new
     * subscription.
     */
    public Flowable<LocationSuggestionItem> search(String query, long provinceId, long cityId, boolean withDistricts) {
        return Flowable.fromCallable(() -> find(query, provinceId, cityId, withDistricts))
                .flatMapIterable(items -> items)
                .concatWith(Flowable.just(new LocationSuggestionItem(null, null, null)))
                .subscribeOn(Schedulers.io());
    }

    private List<LocationSuggestionItem> find(String query, long provinceId, long cityId, boolean withDistricts) {
        DaoSession session = Lorvotro.getDaoSession();
        // An empty query gives "%%", which matches every name in each table searched.
        String like = "%" + query + "%";
        List<LocationSuggestionItem> result = new ArrayList<>();
        // Provinces are listed only when there is no filter; for example, provinceId 5 lists no
        // provinces at all, only the cities of province 5 and any matching districts.
        if (provinceId == 0 && cityId == 0) {
            for (ProvinceModel province : session.getProvinceModelDao().queryBuilder()
                    .where(ProvinceModelDao.Properties.Name.like(like)).list()) {
                result.add(new LocationSuggestionItem(null, null, province));
            }
        }
        if (cityId == 0) {
            for (CityModel city : session.getCityModelDao().queryBuilder()
                    .where(CityModelDao.Properties.Name.like(like)).list()) {
                // The province filter is applied in memory after the name query, and each kept
                // city then loads its own province row.
                if (provinceId == 0 || city.getProvinceID() == provinceId) {
                    result.add(new LocationSuggestionItem(null, city, session.getProvinceModelDao().load(city.getProvinceID())));
                }
            }
        }
        if (withDistricts) {
            for (DistrictModel district : session.getDistrictModelDao().queryBuilder()
                    .where(DistrictModelDao.Properties.Name.like(like)).list()) {
                // The city is loaded before filtering because the province check needs it. A
                // district whose city row is missing passes only when provinceId is 0, and is then
                // added with no city and no province.
                CityModel city = session.getCityModelDao().load(district.getCityID());
                // For example, cityId 7 with provinceId 0 keeps only the districts of city 7.
                if ((cityId == 0 || district.getCityID() == cityId)
                        && (provinceId == 0 || (city != null && city.getProvinceID() == provinceId))) {
                    ProvinceModel province = city == null ? null : session.getProvinceModelDao().load(city.getProvinceID());
                    result.add(new LocationSuggestionItem(district, city, province));
                }
            }
        }
        return result;
    }
}
