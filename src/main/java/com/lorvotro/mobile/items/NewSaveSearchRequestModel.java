package com.lorvotro.mobile.items;

import android.net.Uri;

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
     * Joins the pairs into query form with each value encoded, e.g. {q=red & blue, cat=5} becomes
     * "q=red%20%26%20blue&cat=5", then appends "&locationID[]=3" for each id. A null map leaves
     * serpQuery unchanged, and null or zero ids are skipped.
     */
    public NewSaveSearchRequestModel setSerpQuery(Map<String,String> serpParams, List<Integer> locationArray) {
        if (serpParams == null)
            return this;

        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> param : serpParams.entrySet())
            query.append(query.length() == 0 ? "" : "&").append(param.getKey()).append('=').append(Uri.encode(param.getValue()));
        serpQuery = query.toString();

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
