/*
 * Wraps the repository's isLocationChangedShown Single in a use case, applying the injected Single
 * transformer before returning it.
 */
package app.location.usecase

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import domain.LocationRepository2
import io.reactivex.Single
import javax.inject.Inject

class CurrentLocationUseCase @Inject constructor(
    private val repository: LocationRepository2,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {
    override fun convert(param: Any): Single<*> {
        // p is never read; the cast only makes any non-Unit param throw ClassCastException.
        val p = param as Unit
        // Whether the "location changed" dialog was shown; read on subscription.
        return repository.isLocationChangedShown().compose(transformer)
    }
}
