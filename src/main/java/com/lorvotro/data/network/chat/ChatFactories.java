/*
 * Holds one shared ChatProviderFactory with selector 0, which yields new ChatMessageFactory
 * instances.
 */
package com.lorvotro.data.network.chat;

public abstract class ChatFactories {
    public static final ChatProviderFactory factory = new ChatProviderFactory(0);
}
