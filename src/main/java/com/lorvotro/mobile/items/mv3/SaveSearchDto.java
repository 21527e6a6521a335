/*
 * Read-only record of a saved search: query string, URL, creation time, notification status and
 * flag, id, title, info and an otherFilters number. With no setters or constructor, its fields are
 * filled only by reflection, and KeepClassMembers keeps their names so that mapping still matches.
 */
package com.lorvotro.mobile.items.mv3;

import proguard.annotation.KeepClassMembers;

@KeepClassMembers
public class SaveSearchDto {

    private String queryString;

    private String url;

    private String createdAt;

    private int notifyStatus;

    private String ID;

    private String title;

    private String info;

    private int otherFilters;

    private boolean isNotified;

    public String getQueryString() {
        return queryString;
    }

    public String getUrl() {
        return url;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getNotifyStatus() {
        return notifyStatus;
    }

    public String getID() {
        return ID;
    }

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }

    public int getOtherFilters() {
        return otherFilters;
    }

    public boolean isNotified() {
        return isNotified;
    }

}
