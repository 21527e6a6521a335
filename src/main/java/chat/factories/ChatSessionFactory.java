/*
 * Dagger factory that, on every get(), pulls a chat session and a transformer from its two
 * providers and returns a new PairRequestUseCase, caching nothing.
 */
package chat.factories;

import com.lorvotro.data.network.chat.ChatProviderFactory;

import dagger.internal.Factory;

import app.rx.SingleTransformerBase;

import repository.ChatSession;

import javax.inject.Provider;

public final class ChatSessionFactory implements Factory {

    public final Provider sessionProvider;
    public final Provider configProvider;

    public ChatSessionFactory(Provider sessionProvider, ChatProviderFactory configProvider) {
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        // Casts happen here, so a provider of the wrong type fails with ClassCastException on
        // get(), not at construction.
        ChatSession session = (ChatSession) this.sessionProvider.get();
        SingleTransformerBase config = (SingleTransformerBase) this.configProvider.get();
        return new PairRequestUseCase(session, config);
    }
}
