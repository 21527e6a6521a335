package app.usecase2;

import app.repository.DataRepository;
import app.rx.SingleTransformerBase;

import javax.inject.Provider;

/**
 * Builds the user-info update use case of the edit-profile screen from the user repository and
 * the Single transformer, as AdInfoProvider does for the user details.
 */
public final class ProfileLocalSource implements Provider<UpdateUserProfileUseCase> {
    public final Provider repositoryProvider;
    public final Provider transformerProvider;

    public ProfileLocalSource(Provider repositoryProvider, Provider transformerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.transformerProvider = transformerProvider;
    }

    @Override
    public final UpdateUserProfileUseCase get() {
        return new UpdateUserProfileUseCase((DataRepository) repositoryProvider.get(), (SingleTransformerBase) transformerProvider.get());
    }
}
