package reply;

import app.repository.DataRepository;
import app.rx.SingleTransformerBase;
import app.usecase2.SendReplyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger's factory of SendReplyUseCase: a new use case over the repository and the transformer on every get().
 */
public final class SendReplyUseCaseFactory implements Factory<SendReplyUseCase> {
    private final Provider repositoryProvider;
    private final Provider transformerProvider;

    public SendReplyUseCaseFactory(Provider repositoryProvider, Provider transformerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.transformerProvider = transformerProvider;
    }

    @Override
    public SendReplyUseCase get() {
        return new SendReplyUseCase((DataRepository) repositoryProvider.get(), (SingleTransformerBase) transformerProvider.get());
    }
}
