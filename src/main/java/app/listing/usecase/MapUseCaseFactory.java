package app.listing.usecase;

import repository.PriceControlRepositoryContract;
import app.rx.SingleTransformerBase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger's factory of MapUseCase: a new use case over the repository and the transformer on every get().
 */
public final class MapUseCaseFactory implements Factory<MapUseCase> {
    private final Provider repositoryProvider;
    private final Provider transformerProvider;

    public MapUseCaseFactory(Provider repositoryProvider, Provider transformerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.transformerProvider = transformerProvider;
    }

    @Override
    public MapUseCase get() {
        return new MapUseCase((PriceControlRepositoryContract) repositoryProvider.get(), (SingleTransformerBase) transformerProvider.get());
    }
}
