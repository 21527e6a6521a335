package com.lorvotro.mobile.dialogs;

/** Posted on the EventBus when the user blocks (or unblocks) a chat user, by chat id. */
public class BlockUserEvent {

    private final String userId;
    private final boolean blocked;

    public BlockUserEvent(String userId, boolean blocked) {
        this.userId = userId;
        this.blocked = blocked;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isBlocked() {
        return blocked;
    }
}
