/*
 * Observes a flag for an ad: doObserve reads the ad id and flag from CategoryAttributesParams and
 * returns the repository's observeAdFlag stream through the injected transformer.
 */
package app.usecase

import app.util2.MiscUtils
import app.rx.ObservableTransformerBase
import com.lorvotro.data.repository.PostAdRepositoryImpl
import domain.PostAdRepository
import io.reactivex.Observable
import javax.inject.Inject
import params.CategoryAttributesParams

class ObserveAdFlagUseCase @Inject constructor(
    @JvmField val repository: PostAdRepository,
    @JvmField val transformer: ObservableTransformerBase
) : MiscUtils() {

    override fun doObserve(value: Any): Observable<*> {
        val param = value as CategoryAttributesParams
        val id = param.adId
        val flag = param.flag
        // observeAdFlag is called on PostAdRepositoryImpl, so any other repository type throws
        // ClassCastException.
        val b = repository as PostAdRepositoryImpl
        return b.observeAdFlag(id, flag).compose(transformer)
    }
}
