/*
 * Read-only pair of a report option id and its title.
 */
package com.lorvotro.mobile.items;

public class ChatReportOptionsItem {
    int id;
    String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
