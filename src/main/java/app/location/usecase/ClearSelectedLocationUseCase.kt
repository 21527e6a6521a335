package app.location.usecase

import io.reactivex.Completable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.d
import domain.LocationRepository2
import app.rx.CompletableTransformerBase

class ClearSelectedLocationUseCase @Inject constructor(
    private val repository: LocationRepository2,
    private val transformer: CompletableTransformerBase
) : d<Unit>() {

    /**
     * Applies the injected transformer to the repository's clear Completable.
     */
    override fun j(param: Unit): Completable = repository.clearSelectedLocation().compose(transformer)
}
