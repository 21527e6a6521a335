package com.lorvotro.mobile.events;

/**
 * Posted on the EventBus to have the chat service send a message in a conversation (a listing's
 * chat): the listing, the other side's chat id, the text, and the sender's id, name and picture.
 */
public class SendMessageEvent {

    private final int conferenceId;
    private final String to;
    private final String body;
    private final String senderId;
    private final String nickname;
    private final String image;

    public SendMessageEvent(int conferenceId, String to, String body, String senderId, String nickname, String image) {
        this.conferenceId = conferenceId;
        this.to = to;
        this.body = body;
        this.senderId = senderId;
        this.nickname = nickname;
        this.image = image;
    }

    public int getConferenceId() {
        return conferenceId;
    }

    public String getTo() {
        return to;
    }

    public String getBody() {
        return body;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getImage() {
        return image;
    }
}
