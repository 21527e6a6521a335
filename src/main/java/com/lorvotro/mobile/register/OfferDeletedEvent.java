package com.lorvotro.mobile.register;

/**
 * Posted on the EventBus when one of the user's offers was deleted; the user's offer lists reload. It says
 * whether the offer was still waiting for moderation.
 */
public class OfferDeletedEvent {

    private final boolean pendingModeration;

    public OfferDeletedEvent(boolean pendingModeration) {
        this.pendingModeration = pendingModeration;
    }

    public boolean isPendingModeration() {
        return pendingModeration;
    }
}
