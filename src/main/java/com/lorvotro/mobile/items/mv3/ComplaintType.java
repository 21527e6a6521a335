/*
 * A complaint category ID and title shown to the user, with a converter from the stored
 * ComplaintTypeModel rows.
 */
package com.lorvotro.mobile.items.mv3;

import com.lorvotro.mobile.items.logic.ComplaintTypeModel;

import java.util.ArrayList;
import java.util.List;

public class ComplaintType {

    private int complainTypeID;
    private String title;

    public ComplaintType(int complainTypeID, String title) {
        this.complainTypeID = complainTypeID;
        this.title = title;
    }

    public int getComplainTypeID() {
        return complainTypeID;
    }

    public void setComplainTypeID(int complainTypeID) {
        this.complainTypeID = complainTypeID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Builds a new list in input order; an empty input gives an empty list. The model's ID goes
     * through an (int) cast, which keeps only the low 32 bits of a wider value.
     */
    public static List<ComplaintType> getComplaintTypeList(List<ComplaintTypeModel> list) {
        List<ComplaintType> complaintTypeList = new ArrayList<>();
        for (ComplaintTypeModel temp : list) {
            complaintTypeList.add(new ComplaintType((int) temp.getComplaintTypeId(), temp.getTitle()));
        }
        return complaintTypeList;
    }
}
