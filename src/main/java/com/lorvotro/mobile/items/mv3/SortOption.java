/*
 * One sort choice, made of a long id and a title.
 */
package com.lorvotro.mobile.items.mv3;

public class SortOption {

    long optionID;
    String title;

    public long getOptionID() {
        return optionID;
    }

    public String getTitle() {
        return title;
    }

}
