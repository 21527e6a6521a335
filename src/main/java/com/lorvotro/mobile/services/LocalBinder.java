package com.lorvotro.mobile.services;

import android.os.Binder;

/** Hands a bound client the chat service itself. */
public class LocalBinder extends Binder {

    private final ChatService service;

    public LocalBinder(ChatService service) {
        this.service = service;
    }

    public ChatService getService() {
        return service;
    }
}
