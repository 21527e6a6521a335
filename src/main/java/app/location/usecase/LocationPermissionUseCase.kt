/*
 * Exposes the repository's getLocationAskPermission Single as a use case, with the injected Single
 * transformer composed onto it.
 */
package app.location.usecase

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import domain.LocationRepository2
import io.reactivex.Single
import javax.inject.Inject

class LocationPermissionUseCase @Inject constructor(
    private val repository: LocationRepository2,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {
    override fun convert(param: Any): Single<*> {
        // The cast only rejects non-Unit params; p itself is not used.
        val p = param as Unit
        // Asks for the permission unless the stored flag says otherwise
        return repository.getLocationAskPermission().compose(transformer)
    }
}
