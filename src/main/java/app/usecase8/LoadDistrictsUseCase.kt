package app.usecase8

import app.crypto.CryptoUtils
import app.repository.AppVersionRepository
import app.rx.SingleTransformerBase
import com.lorvotro.data.repository.AppVersionRepositoryImpl
import io.reactivex.Single
import javax.inject.Inject

class LoadDistrictsUseCase @Inject constructor(
    private val repository: AppVersionRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {
    /**
     * Requires the injected repository to be AppVersionRepositoryImpl; any other implementation
     * throws ClassCastException here.
     */
    override fun convert(param: Any?): Single<*> = (repository as AppVersionRepositoryImpl)
        .getInstallationState()
        .compose(transformer)
}
