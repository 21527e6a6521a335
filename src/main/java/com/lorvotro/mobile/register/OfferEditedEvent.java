package com.lorvotro.mobile.register;

/**
 * Posted on the EventBus when one of the user's offers was edited or updated; the user's offer lists reload. It says
 * whether the offer was still waiting for moderation.
 */
public class OfferEditedEvent {

    private final boolean pendingModeration;

    public OfferEditedEvent(boolean pendingModeration) {
        this.pendingModeration = pendingModeration;
    }

    public boolean isPendingModeration() {
        return pendingModeration;
    }
}
