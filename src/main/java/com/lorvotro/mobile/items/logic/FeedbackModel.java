/*
 * Holds one feedback entry as FeedbackModelDao stores it: a long id, supplied by the caller and
 * used as the table key, and a title that may be null.
 */
package com.lorvotro.mobile.items.logic;

/**
 * A feedback category (id and title).
 */
public class FeedbackModel {

    private long id;
    private String title;

    public FeedbackModel() {
    }

    public FeedbackModel(long id, String title) {
        this.id = id;
        this.title = title;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
