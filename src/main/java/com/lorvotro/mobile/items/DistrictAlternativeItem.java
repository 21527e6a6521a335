package com.lorvotro.mobile.items;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One district of general/alt-district with the other names it goes by.
 */
public class DistrictAlternativeItem {

    @SerializedName("id")
    private long id;

    @SerializedName("alternatives")
    private List<String> alternatives;

    public long getId() {
        return id;
    }

    public List<String> getAlternatives() {
        return alternatives;
    }
}
