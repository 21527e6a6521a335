package com.lorvotro.mobile.items;

import java.util.List;
import java.util.Map;

import proguard.annotation.KeepClassMembers;

@KeepClassMembers
public class NewSaveSearchRequestModel {

    String serpQuery;
    int notifyStatus;
    String CreatedAt;

    public NewSaveSearchRequestModel() {
    }

    /**
     * Flattens the map's toString into query form, e.g. {q=car, cat=5} becomes "q=car&cat=5", then
     * appends "&locationID[]=3" for each id. A null map leaves serpQuery unchanged, and null or
     * zero ids are skipped.
     */
    public NewSaveSearchRequestModel setSerpQuery(Map<String,String> serpParams, List<Integer> locationArray) {
        if (serpParams == null)
            return this;

        serpQuery = serpParams.toString().replace(", ","&").replace("{","").replace("}","");

        if (locationArray == null)
            return this;

        for (Integer i: locationArray)
            if (i != null && i != 0)
                serpQuery += "&locationID[]=" + String.valueOf(i);

        return this;
    }

    public NewSaveSearchRequestModel setNotifyStatus(int notifyStatus) {
        this.notifyStatus = notifyStatus;
        return this;
    }

    public NewSaveSearchRequestModel setCreatedAt(String createdAt) {
        CreatedAt = createdAt;
        return this;
    }

}
