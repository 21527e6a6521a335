/*
 * Passes a SerpRequestObject to serpRepository.getNativeAds, applies the Flowable transformer and
 * casts the result to Flowable<Any>. The cast is unchecked, so element types are not verified at
 * this point.
 */
package app.belvalix

import app.rx.FlowableTransformerBase
import com.lorvotro.domain.entity.serp.SerpRequestObject
import repositories.SerpRepository
import io.reactivex.Flowable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.FlowableUseCase

class GetSerpPageUseCase @Inject constructor(
    private val serpRepository: SerpRepository,
    private val transformer: FlowableTransformerBase
) : FlowableUseCase<Any, Any>() {

    override fun t(item: Any): Flowable<Any> {
        return serpRepository.getNativeAds(item as SerpRequestObject).compose(transformer) as Flowable<Any>
    }
}
