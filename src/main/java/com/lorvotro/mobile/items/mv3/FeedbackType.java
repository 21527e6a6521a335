/*
 * A feedback category ID and title, with converters from the stored FeedbackModel rows and to a
 * plain list of titles.
 */
package com.lorvotro.mobile.items.mv3;

import com.lorvotro.mobile.items.logic.FeedbackModel;

import java.util.ArrayList;
import java.util.List;

public class FeedbackType {

    private int categoryID;
    private String title;

    public FeedbackType(int categoryID, String title) {
        this.categoryID = categoryID;
        this.title = title;
    }

    public int getCategoryID() {
        return categoryID;
    }

    public String getTitle() {
        return title;
    }

    public void setCategoryID(int categoryID) {
        this.categoryID = categoryID;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Keeps input order and casts each model ID to int; an empty input gives an empty list.
     */
    public static List<FeedbackType> getFeedbackTypeList(List<FeedbackModel> list) {
        List<FeedbackType> feedbackTypeList = new ArrayList<>();
        for (FeedbackModel temp : list) {
            feedbackTypeList.add(new FeedbackType((int) temp.getId(), temp.getTitle()));
        }
        return feedbackTypeList;
    }

    /**
     * Titles come out in the same order as the input, so a position chosen in a list of these
     * titles maps back to the same index in the source list.
     */
    public static ArrayList<String> getFeedbacksTitle(List<FeedbackType> list) {
        ArrayList<String> items = new ArrayList<>();
        for (FeedbackType feedbackType : list) {
            items.add(feedbackType.getTitle());
        }
        return items;
    }
}
