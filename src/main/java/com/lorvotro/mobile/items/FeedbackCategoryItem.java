package com.lorvotro.mobile.items;

import com.google.gson.annotations.SerializedName;

/** Feedback category of the old API's static data. */
public class FeedbackCategoryItem {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
