/*
 * Requests suggested packages from three Long values and composes the injected transformer onto
 * the repository's Single.
 */
package app.usecase.packages

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import repository.OnlinePackageRepository
import io.reactivex.Single
import javax.inject.Inject

class PackageUsageUseCase @Inject constructor(
    private val repository: OnlinePackageRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {
    override fun convert(request: Any): Single<Any> {
        // The first slot must be a non-null Long, and the other two may be Long or null.
        // Triple(5L, null, null) works, but Triple(5, null, null) throws because a boxed Int is
        // not a Long.
        request as Triple<*, *, *>
        return repository.getSuggestedPackages(request.first as Long, request.second as Long?, request.third as Long?)
            .compose(transformer)
    }
}
