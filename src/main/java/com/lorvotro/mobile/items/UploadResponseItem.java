/*
 * Reads an upload reply with Gson, where the JSON keys are the field names imageKey and imageSize,
 * not the key and size accessor names.
 */
package com.lorvotro.mobile.items;

import com.google.gson.Gson;

import org.json.JSONObject;

import proguard.annotation.KeepClassMembers;

@KeepClassMembers
public class UploadResponseItem {

    private String imageKey;
    /**
     * Stays 0 when imageSize is absent from the JSON.
     */
    private long   imageSize;

    public static UploadResponseItem newInstance(JSONObject json) {
        if (json == null) return null;
        return new Gson().fromJson(json.toString(), UploadResponseItem.class);
    }

    public void setKey(String key) {
        this.imageKey = key;
    }

    public void setSize(long size) {
        this.imageSize = size;
    }

    public String getKey() {
        return imageKey;
    }

    public long getSize() {
        return imageSize;
    }
}
