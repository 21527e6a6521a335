package com.lorvotro.mobile.events;

/**
 * The search on screen was saved (or is no longer saved); the home screen's save-search icon
 * follows it.
 */
public class SaveSearchEvent {
    private final boolean saved;

    public SaveSearchEvent(boolean saved) {
        this.saved = saved;
    }

    public boolean isSaved() {
        return saved;
    }
}
