package app.usecase.packages

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import repository.OnlinePackageRepository
import io.reactivex.Single
import javax.inject.Inject

class PackageStatusUseCase @Inject constructor(
    private val repository: OnlinePackageRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {
    /**
     * Request must be a non-null String; any other value throws.
     */
    override fun convert(request: Any): Single<Any> =
        repository.getPaymentModalDetail(request as String).compose(transformer)
}
