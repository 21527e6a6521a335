/*
 * Exposes the repository's setLocationChangedShown Completable as a use case, with the injected
 * Completable transformer composed onto it.
 */
package app.location.usecase

import app.rx.CompletableTransformerBase
import domain.LocationRepository2
import io.reactivex.Completable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.CompletableUseCase

class ClearDeliveryLocationUseCase @Inject constructor(
    private val repository: LocationRepository2,
    private val transformer: CompletableTransformerBase
) : CompletableUseCase<Unit>() {
    /**
     * The Unit param is never read, so each call gives the repository's Completable with the
     * transformer applied.
     */
    override fun buildCompletable(param: Unit): Completable {
        // Marks the "location changed" dialog as shown.
        return repository.setLocationChangedShown().compose(transformer)
    }
}
