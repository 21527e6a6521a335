package com.lorvotro.mobile.events;

import com.lorvotro.mobile.items.logic.ConferenceModel;
import com.lorvotro.mobile.items.logic.MessageModel;

/**
 * Posted on the EventBus by the chat service: a message that came in (with its stored message and
 * conversation), or the outcome of a message it was asked to send (the request and whether it
 * went out).
 */
public class MessageEvent {

    private MessageModel message;
    private ConferenceModel conference;
    private SendMessageEvent request;
    private boolean success = true;

    public MessageEvent(MessageModel message, ConferenceModel conference) {
        this.message = message;
        this.conference = conference;
    }

    public MessageEvent(SendMessageEvent request) {
        this.request = request;
    }

    public MessageModel getMessage() {
        return message;
    }

    public ConferenceModel getConference() {
        return conference;
    }

    public SendMessageEvent getRequest() {
        return request;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
