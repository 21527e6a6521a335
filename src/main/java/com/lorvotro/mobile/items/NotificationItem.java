/*
 * Carries one push notification decoded by Gson, with its message id, texts, image and link URLs,
 * buttons and a numeric type to compare with the TYPE_ constants. Both factories parse with a
 * fresh Gson instance. toJson writes the same fields back, so an item can be stored as a string
 * and restored with newInstance(String).
 */
package com.lorvotro.mobile.items;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

import proguard.annotation.KeepClassMembers;

/**
 * ProGuard must keep the field names, because Gson matches JSON keys against them, for example
 * type and NotificationPageImage.
 */
@KeepClassMembers
public class NotificationItem {

    public static final int TYPE_ADMIN_ACCEPT = 1;
    public static final int TYPE_ADMIN_REJECT = 2;
    public static final int TYPE_ADMIN_DELETE = 3;
    public static final int TYPE_ADMIN_DELETE_IMAGE = 4;
    public static final int TYPE_EXPIRED = 5;
    public static final int TYPE_AFTER_7_DAYS_ACTIVE = 6;
    public static final int TYPE_1_DAY_AFTER_DELETE = 7;
    public static final int TYPE_OFFLINE_CHAT = 8;
    public static final int TYPE_SAVED_SEARCH = 9;
    public static final int TYPE_SMS_REGISTER = 10;
    public static final int TYPE_SMS_LOGIN = 11;
    public static final int TYPE_SMS_LOGIN_WITH_EMAIL = 12;
    public static final int TYPE_SMS_RESEND = 13;
    public static final int TYPE_ADMIN_DELETE_FOR_INACTIVE_DUPLICATE = 14;
    public static final int TYPE_SEND_INVITE_PRO_USER = 14;
    public static final int TYPE_SHOP_ADMIN_ACCEPT_CHANGE = 15;
    public static final int TYPE_SHOP_ADMIN_REJECT_CHANGE = 16;
    private int messageId;
    /**
     * Boxed, so an absent versionCode stays null rather than 0, while messageId and type default
     * to 0.
     */
    private Integer versionCode;
    private String title;
    private String message;
    private String imageUrl;
    private String link;
    /**
     * Gson fills this with ButtonEntity objects in JSON array order, and it stays null when the
     * key is absent.
     */
    private ArrayList<ButtonEntity> buttons;
    private String iconUrl;
    private String NotificationPageImage;
    private int type;

    public static NotificationItem newInstance(JSONObject json) {
        // The JSONObject is turned back into text and parsed again, and a null object gives null.
        if (json == null) return null;
        return new Gson().fromJson(json.toString(), NotificationItem.class);
    }

    public static NotificationItem newInstance(String json) {
        // Null or empty text gives null, and malformed JSON makes Gson throw JsonSyntaxException.
        if (json == null || json.equals("")) return null;
        return new Gson().fromJson(json, NotificationItem.class);
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setButtons(ArrayList<ButtonEntity> buttons) {
        this.buttons = buttons;
    }

    public int getMessageId() {
        return messageId;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink() {
        return link;
    }

    public ArrayList<ButtonEntity> getButtons() {
        return buttons;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getNotificationPageImage() {
        return NotificationPageImage;
    }

    public void setNotificationPageImage(String notificationPageImage) {
        NotificationPageImage = notificationPageImage;
    }

    /**
     * Reads the field whose JSON key is "type"; callers compare it with the TYPE_ constants above.
     */
    public int getNotifyType() {
        return type;
    }

    public void setNotifyType(int type) {
        this.type = type;
    }
}
