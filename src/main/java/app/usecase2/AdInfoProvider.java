package app.usecase2;

import app.repository.DataRepository;
import app.rx.SingleTransformerBase;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new GetUserDetailsUseCase on every get() from the user repository and the shared Single
 * transformer. Nothing is cached here; callers wrap it in DoubleCheck where they need one instance.
 */
public final class AdInfoProvider implements Factory<GetUserDetailsUseCase> {
    public final Provider repositoryProvider;
    public final Provider transformerProvider;

    public AdInfoProvider(Provider repositoryProvider, Provider transformerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.transformerProvider = transformerProvider;
    }

    @Override
    public final GetUserDetailsUseCase get() {
        return new GetUserDetailsUseCase((DataRepository) repositoryProvider.get(), (SingleTransformerBase) transformerProvider.get());
    }
}
