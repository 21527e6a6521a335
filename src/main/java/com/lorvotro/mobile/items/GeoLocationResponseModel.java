package com.lorvotro.mobile.items;

import com.google.gson.annotations.SerializedName;

/**
 * general/geo reply: the ids of the province, city and district at a point; null where unknown.
 */
public class GeoLocationResponseModel {

    @SerializedName("province")
    private Long province;

    @SerializedName("city")
    private Long city;

    @SerializedName("district")
    private Long district;

    public Long getProvince() {
        return province;
    }

    public Long getCity() {
        return city;
    }

    public Long getDistrict() {
        return district;
    }
}
