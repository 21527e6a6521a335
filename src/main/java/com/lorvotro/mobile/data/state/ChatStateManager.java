package com.lorvotro.mobile.data.state;

/**
 * The older chat's shared state, one per app; the chat service makes sure it exists before it
 * changes a user's blocked state.
 */
public final class ChatStateManager {

    private static volatile ChatStateManager instance;

    private ChatStateManager() {
    }

    public static ChatStateManager getInstance() {
        if (instance == null) {
            synchronized (ChatStateManager.class) {
                if (instance == null) {
                    instance = new ChatStateManager();
                }
            }
        }
        return instance;
    }
}
