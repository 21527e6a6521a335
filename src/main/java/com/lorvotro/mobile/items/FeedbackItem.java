/*
 * Write-only body for the contact form. Callers fill it through the setters, and Gson serializes
 * each field under its @SerializedName key, so renaming a Java field leaves the JSON name
 * unchanged.
 */
package com.lorvotro.mobile.items;

import com.google.gson.annotations.SerializedName;

/**
 * Body of general/feedback: the contact form's fields.
 */
public class FeedbackItem {

    @SerializedName("email")
    private String email;

    @SerializedName("subject")
    private String subject;

    @SerializedName("message")
    private String message;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    /**
     * Boxed so that an unset category stays null rather than 0. By default Gson leaves null fields
     * out of the JSON it writes.
     */
    @SerializedName("category")
    private Integer category;

    @SerializedName("device")
    private String device;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}
