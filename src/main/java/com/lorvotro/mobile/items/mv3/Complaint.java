/*
 * A complaint filed against a listing, read from JSON by Gson using the @SerializedName keys, with
 * the issue date kept as the raw string from the source.
 */
package com.lorvotro.mobile.items.mv3;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class Complaint {

    @SerializedName("message")
    private String message;

    @SerializedName("complaintID")
    private long complaintID;

    @SerializedName("listingID")
    private long listingID;

    @SerializedName("issueDate")
    private String issueDate;

    /**
     * A new Gson is built on each call. Keys missing from the JSON leave the IDs at 0 and the
     * strings null. Malformed JSON throws Gson's JsonSyntaxException.
     */
    public static Complaint getFromJson(String json) {
            Gson gson = new Gson();
            return gson.fromJson(json,Complaint.class);
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getComplaintID() {
        return complaintID;
    }

    public void setComplaintID(long complaintID) {
        this.complaintID = complaintID;
    }

    public long getListingID() {
        return listingID;
    }

    public void setListingID(long listingID) {
        this.listingID = listingID;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }
}
