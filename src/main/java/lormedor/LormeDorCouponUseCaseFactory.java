/*
 * Builds LormeDorCouponUseCase for dependency injection. The two providers are stored at
 * construction, and each get() asks both for a value, casts them to OnlinePackageRepository and
 * SingleTransformerBase, and passes them to a new use case.
 */
package lormedor;

import app.usecase.packages.LormeDorCouponUseCase;
import repository.OnlinePackageRepository;
import app.rx.SingleTransformerBase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger's factory of LormeDorCouponUseCase: a new use case over the repository and the transformer on every get().
 */
public final class LormeDorCouponUseCaseFactory implements Factory<LormeDorCouponUseCase> {
    /**
     * These are raw Providers, so a value of the wrong type fails only at get(), as a
     * ClassCastException from the cast.
     */
    private final Provider repositoryProvider;
    private final Provider transformerProvider;

    public LormeDorCouponUseCaseFactory(Provider repositoryProvider, Provider transformerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.transformerProvider = transformerProvider;
    }

    @Override
    public LormeDorCouponUseCase get() {
        return new LormeDorCouponUseCase((OnlinePackageRepository) repositoryProvider.get(), (SingleTransformerBase) transformerProvider.get());
    }
}
