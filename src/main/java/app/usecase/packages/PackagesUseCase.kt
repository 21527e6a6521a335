/*
 * Fetches aggregated packages for a PackagesRequestObject; PackagesSearchUseCase takes the same
 * request type but calls getMyActivePackages.
 */
package app.usecase.packages

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import com.lorvotro.domain.entity.packages.PackagesRequestObject
import repository.OnlinePackageRepository
import io.reactivex.Single
import javax.inject.Inject

class PackagesUseCase @Inject constructor(
    private val repository: OnlinePackageRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {
    /**
     * Any other request type throws ClassCastException before the repository is called.
     */
    override fun convert(request: Any): Single<Any> =
        repository.getAggregatedPackages(request as PackagesRequestObject).compose(transformer)
}
