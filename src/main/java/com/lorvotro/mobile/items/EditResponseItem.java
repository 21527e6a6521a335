package com.lorvotro.mobile.items;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to deleting or editing the user's listings: a message to show and how many were changed.
 */
public class EditResponseItem {

    @SerializedName("message")
    private String message;

    @SerializedName("count")
    private int count;

    public String getMessage() {
        return message;
    }

    public int getCount() {
        return count;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    /**
     * A null json string makes Gson return null.
     */
    public static EditResponseItem newInstance(String json) {
        return new Gson().fromJson(json, EditResponseItem.class);
    }
}
