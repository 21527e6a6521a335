/*
 * Complaint body built through setters and serialized by Gson under the annotated keys. Getters
 * let a caller read back the email, the chosen issue ids and the mobile number it has set.
 */
package com.lorvotro.mobile.items;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of a listing's complaint: the chosen reasons and the reporter's contact.
 */
public class ReportItem {

    @SerializedName("email")
    private String email;

    @SerializedName("comment")
    private String comment;

    /**
     * Ids of the chosen complaint types. setIssueIDs keeps the caller's list itself without
     * copying it, so later changes to that list show up in the body.
     */
    @SerializedName("issueIDs")
    private List<Integer> issueIDs;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("device")
    private String device;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public List<Integer> getIssueIDs() {
        return issueIDs;
    }

    public void setIssueIDs(List<Integer> issueIDs) {
        this.issueIDs = issueIDs;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}
