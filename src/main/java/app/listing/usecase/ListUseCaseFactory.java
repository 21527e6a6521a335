package app.listing.usecase;

import repository.PriceControlRepositoryContract;
import app.rx.SingleTransformerBase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger's factory of ListUseCase: a new use case over the repository and the transformer on every get().
 */
public final class ListUseCaseFactory implements Factory<ListUseCase> {
    private final Provider repositoryProvider;
    private final Provider transformerProvider;

    public ListUseCaseFactory(Provider repositoryProvider, Provider transformerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.transformerProvider = transformerProvider;
    }

    @Override
    public ListUseCase get() {
        return new ListUseCase((PriceControlRepositoryContract) repositoryProvider.get(), (SingleTransformerBase) transformerProvider.get());
    }
}
