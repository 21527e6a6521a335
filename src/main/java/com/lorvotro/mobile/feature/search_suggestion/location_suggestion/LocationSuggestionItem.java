package com.lorvotro.mobile.feature.search_suggestion.location_suggestion;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.items.logic.CityModel;
import com.lorvotro.mobile.items.logic.DistrictModel;
import com.lorvotro.mobile.items.logic.ProvinceModel;

/**
 * One suggested place with the places above it; its type is the deepest one set. The row shows
 * iconRes and writes the shown title back into title.
 */
public class LocationSuggestionItem {

    public int iconRes = R.drawable.ic_location;
    public String title;
    private final DistrictModel district;
    private final CityModel city;
    private final ProvinceModel province;

    public LocationSuggestionItem(DistrictModel district, CityModel city, ProvinceModel province) {
        this.district = district;
        this.city = city;
        this.province = province;
    }

    public LocationSuggestionType getType() {
        if (district != null) return LocationSuggestionType.DISTRICT;
        if (city != null) return LocationSuggestionType.CITY;
        if (province != null) return LocationSuggestionType.PROVINCE;
        return LocationSuggestionType.END;
    }

    public String getTitle() {
        return title;
    }

    public DistrictModel getDistrict() {
        return district;
    }

    public CityModel getCity() {
        return city;
    }

    public ProvinceModel getProvince() {
        return province;
    }
}
