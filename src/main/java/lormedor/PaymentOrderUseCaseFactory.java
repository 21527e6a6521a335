package lormedor;

import app.usecase.packages.PaymentOrderUseCase;
import repository.OnlinePackageRepository;
import app.rx.SingleTransformerBase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger's factory of PaymentOrderUseCase: a new use case over the repository and the transformer on every get().
 */
public final class PaymentOrderUseCaseFactory implements Factory<PaymentOrderUseCase> {
    private final Provider repositoryProvider;
    private final Provider transformerProvider;

    public PaymentOrderUseCaseFactory(Provider repositoryProvider, Provider transformerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.transformerProvider = transformerProvider;
    }

    @Override
    public PaymentOrderUseCase get() {
        return new PaymentOrderUseCase((OnlinePackageRepository) repositoryProvider.get(), (SingleTransformerBase) transformerProvider.get());
    }
}
