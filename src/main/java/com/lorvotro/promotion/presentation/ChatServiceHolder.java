/*
 * Shares one ChatProviderFactory, built with argument 3 at class load, through a static field.
 */
package com.lorvotro.promotion.presentation;

import com.lorvotro.data.network.chat.ChatProviderFactory;

public abstract class ChatServiceHolder {
    public static final ChatProviderFactory chatService = new ChatProviderFactory(3);
}
