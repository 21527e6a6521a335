/*
 * Holds one stored notification as NotificationModelDao maps it. id is a nullable Long that stays
 * null until the first insert, when the DAO writes the generated key back. messageId, isRead and
 * notifyType are primitives that always hold a value.
 */
package com.lorvotro.mobile.items.logic;

/**
 * A received push notification as the notifications list shows it; buttonJsons holds its buttons as JSON.
 */
public class NotificationModel {

    /**
     * Leave this null on new objects so SQLite assigns the next AUTOINCREMENT key; hasKey in the
     * DAO treats null as not yet stored.
     */
    private Long id;
    private int messageId;
    private String title;
    private String image;
    /**
     * Kept as one opaque string; nothing here parses it.
     */
    private String buttonJsons;
    /**
     * Stored as 1 or 0.
     */
    private boolean isRead;
    private int notifyType;

    public NotificationModel() {
    }

    public NotificationModel(Long id, int messageId, String title, String image, String buttonJsons, boolean isRead, int notifyType) {
        this.id = id;
        this.messageId = messageId;
        this.title = title;
        this.image = image;
        this.buttonJsons = buttonJsons;
        this.isRead = isRead;
        this.notifyType = notifyType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getButtonJsons() {
        return buttonJsons;
    }

    public void setButtonJsons(String buttonJsons) {
        this.buttonJsons = buttonJsons;
    }

    public boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public int getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(int notifyType) {
        this.notifyType = notifyType;
    }

}
