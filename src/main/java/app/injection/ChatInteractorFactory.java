/*
 * Supplies a use case built from two injected providers. On each call it queries the session
 * provider first and the config provider second.
 */
package app.injection;

import com.lorvotro.data.network.chat.ChatProviderFactory;

import dagger.internal.Factory;

import app.rx.SingleTransformerBase;

import repository.ChatSession;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new SendSelectedBradaVelUseCase on every get() call, from the
 * current session and config.
 */
public final class ChatInteractorFactory implements Factory {
    public final Provider<ChatSession> sessionProvider;
    public final Provider configProvider;

    public ChatInteractorFactory(
            Provider<ChatSession> sessionProvider,
            ChatProviderFactory configProvider
    ) {
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        ChatSession session = this.sessionProvider.get();
        SingleTransformerBase config = (SingleTransformerBase) this.configProvider.get();
        return new SendSelectedBradaVelUseCase(session, config);
    }
}
