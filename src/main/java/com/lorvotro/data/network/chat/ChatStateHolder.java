package com.lorvotro.data.network.chat;

import javax.inject.Inject;

/**
 * Dagger can build this with an empty injectable constructor and no dependencies.
 */
public final class ChatStateHolder {

    @Inject
    public ChatStateHolder() {}
}
