package app.chat.usecase2;

import app.repository.ChatCommonRepository;
import app.rx.CompletableTransformerBase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Shared factory of the two chat-service use cases, both over the chat common repository and the
 * Completable transformer: kind 0 builds StartChatServiceUseCase, kind 1 StopChatServiceUseCase.
 * Each get() builds a new use case.
 */
public final class MessageProviderFactory implements Factory<Object> {
    public final Provider repositoryProvider;
    public final Provider transformerProvider;
    public final int kind;

    public MessageProviderFactory(Provider repositoryProvider, Provider transformerProvider, int kind) {
        this.repositoryProvider = repositoryProvider;
        this.transformerProvider = transformerProvider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new StartChatServiceUseCase((ChatCommonRepository) repositoryProvider.get(), (CompletableTransformerBase) transformerProvider.get());
            default:
                return new StopChatServiceUseCase((ChatCommonRepository) repositoryProvider.get(), (CompletableTransformerBase) transformerProvider.get());
        }
    }
}
