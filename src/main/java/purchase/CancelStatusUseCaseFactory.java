package purchase;

import app.usecase7.CancelStatusUseCase;
import repositories.InAppPurchaseRepository;
import app.rx.SingleTransformerBase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger's factory of CancelStatusUseCase: a new use case over the repository and the transformer on every get().
 */
public final class CancelStatusUseCaseFactory implements Factory<CancelStatusUseCase> {
    private final Provider repositoryProvider;
    private final Provider transformerProvider;

    public CancelStatusUseCaseFactory(Provider repositoryProvider, Provider transformerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.transformerProvider = transformerProvider;
    }

    @Override
    public CancelStatusUseCase get() {
        return new CancelStatusUseCase((InAppPurchaseRepository) repositoryProvider.get(), (SingleTransformerBase) transformerProvider.get());
    }
}
