/*
 * Holds a complaint type's numeric id and title as plain mutable fields, with no checks on either.
 */
package com.lorvotro.mobile.items.logic;

public class ComplaintTypeModel {

    long complaintTypeId;

    String title;

    public ComplaintTypeModel(long complaintTypeId, String title) {
        this.complaintTypeId = complaintTypeId;
        this.title = title;
    }

    /**
     * Leaves complaintTypeId at 0 and title null until the setters run.
     */
    public ComplaintTypeModel() {

    }

    public long getComplaintTypeId() {
        return complaintTypeId;
    }

    public void setComplaintTypeId(long complaintTypeId) {
        this.complaintTypeId = complaintTypeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Renders, for example, ComplaintTypeModel{complaintTypeId=3, title='Spam'}; a null title
        // prints as title='null'.
        return "ComplaintTypeModel{" +
                "complaintTypeId=" + complaintTypeId +
                ", title='" + title + '\'' +
                '}';
    }
}
