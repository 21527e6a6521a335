/*
 * Returns a Completable that clears the selected location through the repository, composed with
 * the injected transformer; the Unit parameter is ignored.
 */
package app.location.usecase

import io.reactivex.Completable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.CompletableUseCase
import domain.LocationRepository2
import app.rx.CompletableTransformerBase

class ClearSelectedLocationUseCase @Inject constructor(
    private val repository: LocationRepository2,
    private val transformer: CompletableTransformerBase
) : CompletableUseCase<Unit>() {

    override fun buildCompletable(param: Unit): Completable = repository.clearSelectedLocation().compose(transformer)
}
