/*
 * Holds one chat message for the MESSAGE_MODEL table: its text and data, the conference it belongs
 * to through conferenceModelId, and its read, sent and ownership flags. save inserts the message
 * as a new row through the DAO session from Lorvotro.getDaoSession() and keeps the generated id.
 */
package com.lorvotro.mobile.items.logic;

import com.lorvotro.mobile.Lorvotro;

public class MessageModel {
    /**
     * Null until the message is stored. The DAO writes the SQLite row id here after an insert.
     */
    private Long id;
    private String date;
    private boolean isRead;
    private int typeId;
    private String text;
    private String data;
    /**
     * Row id of the ConferenceModel this message belongs to. MessageModelDao looks up a
     * conference's messages by this value.
     */
    private long conferenceModelId;
    private long timeStamp;
    private boolean isMine;
    private boolean isSent;

    public MessageModel() {
    }

    /**
     * Leaves id null, so inserting this instance lets SQLite assign the key.
     */
    public MessageModel(String date, String text, boolean isRead, int typeId,
                        String data, long conferenceModelId, long timeStamp,
                        boolean isMine, boolean isSent) {
        this.date = date;
        this.text = text;
        this.isRead = isRead;
        this.typeId = typeId;
        this.data = data;
        this.conferenceModelId = conferenceModelId;
        this.timeStamp = timeStamp;
        this.isMine = isMine;
        this.isSent = isSent;
    }

    /**
     * MessageModelDao.readEntity uses this constructor. id comes from the _id column and may be
     * null.
     */
    public MessageModel(String date, String text, boolean isRead, int typeId,
                        String data, long conferenceModelId, long timeStamp,
                        boolean isMine, boolean isSent, Long id) {
        this.date = date;
        this.text = text;
        this.isRead = isRead;
        this.typeId = typeId;
        this.data = data;
        this.conferenceModelId = conferenceModelId;
        this.timeStamp = timeStamp;
        this.isMine = isMine;
        this.isSent = isSent;
        this.id = id;
    }


    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean isRead) {
        this.isRead = isRead;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public ConferenceModel getConferenceModel() {
        return new ConferenceModel();
    }

    /**
     * Sets the same field as setConferenceModelId.
     */
    public void setConferenceModel(long conferenceModelId) {
        this.conferenceModelId = conferenceModelId;
    }

    public boolean isMine() {
        return isMine;
    }

    public void setMine(boolean isMine) {
        this.isMine = isMine;
    }

    public long save() {
        // Clearing id before the insert leaves the _id slot unbound. Each call therefore adds a
        // new row with a fresh key, even if this object was saved before. The DAO stores that key
        // back into id, and that key is returned.
        id = null;
        id = Lorvotro.getDaoSession().getMessageModelDao().insert(this);
        return getId();
    }

    public Long getId() {
        return id;
    }

    /**
     * MessageModelDao.updateKeyAfterInsert calls this overload with the primitive row id.
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * MessageModelDao reads and writes the flags through the getIs and setIs pairs, not through
     * isRead and setRead.
     */
    public boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public long getConferenceModelId() {
        return conferenceModelId;
    }

    public void setConferenceModelId(long conferenceModelId) {
        this.conferenceModelId = conferenceModelId;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public boolean getIsMine() {
        return isMine;
    }

    public void setIsMine(boolean isMine) {
        this.isMine = isMine;
    }

    /**
     * Accepts null. readEntity picks this overload, so a NULL _id clears the id.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public boolean isSent() {
        return isSent;
    }

    public void setSent(boolean sent) {
        isSent = sent;
    }

    public boolean getIsSent() {
        return isSent;
    }

    public void setIsSent(boolean isSent) {
        this.isSent = isSent;
    }
}
