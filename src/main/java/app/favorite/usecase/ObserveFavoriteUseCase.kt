/*
 * Turns the repository's favorite-ad sync stream into a generic flowable use case, run through the
 * injected transformer.
 */
package app.favorite.usecase

import app.rx.FlowableTransformerBase
import contracts.AppRepository
import io.reactivex.Flowable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.FlowableUseCase

@Suppress("UNCHECKED_CAST")
class ObserveFavoriteUseCase @Inject constructor(
    val repository: AppRepository,
    val transformer: FlowableTransformerBase
) : FlowableUseCase<Any, Any>() {

    /**
     * param must be a Boolean, or the cast throws ClassCastException before the repository is
     * called.
     */
    override fun t(param: Any): Flowable<Any> {
        return repository
            .syncFavoriteAds(
                param as Boolean
            ).compose(transformer) as Flowable<Any>
    }
}
