package com.lorvotro.mobile.events;

/**
 * The home screen changed its page: shown tells whether a page other than the chat list is now in
 * front (the chat list itself posts none).
 */
public class MainFragmentEvent {
    private final boolean shown;

    public MainFragmentEvent(boolean shown) {
        this.shown = shown;
    }

    public boolean isShown() {
        return shown;
    }
}
