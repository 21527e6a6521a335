/*
 * Builds a new VerifyPurchasesUseCase on each get() from the in-app purchase repository and the
 * Single transformer held by the two providers. Nothing is cached, so every call asks both
 * providers again.
 */
package app.usecase7;

import app.rx.SingleTransformerBase;
import repositories.InAppPurchaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/** The graph's factory of VerifyPurchasesUseCase over the in-app purchase repository. */
public final class CategoryUseCase implements Factory<VerifyPurchasesUseCase> {
    public final Provider repositoryProvider;
    public final Provider transformerProvider;

    public CategoryUseCase(Provider repositoryProvider, Provider transformerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.transformerProvider = transformerProvider;
    }

    @Override
    public VerifyPurchasesUseCase get() {
        // The providers are untyped and cast here, so a provider of the wrong type fails with
        // ClassCastException only when get() runs.
        return new VerifyPurchasesUseCase((InAppPurchaseRepository) repositoryProvider.get(), (SingleTransformerBase) transformerProvider.get());
    }
}
