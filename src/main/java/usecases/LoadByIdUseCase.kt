/*
 * Streams ads of the given type from the repository as a Flowable passed through the injected
 * transformer. The result is cast to Flowable<Any> to fit the base class.
 */
package usecases

import io.reactivex.Flowable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.FlowableUseCase
import repository.AdDetailsRepository
import app.rx.FlowableTransformerBase

class LoadByIdUseCase @Inject constructor(
    private val repository: AdDetailsRepository,
    private val transformer: FlowableTransformerBase
) : FlowableUseCase<Any, Int>() {
    /**
     * The Int goes straight to getAdsByType.
     */
    @Suppress("UNCHECKED_CAST")
    override fun t(param: Int): Flowable<Any> = repository.getAdsByType(param).compose(transformer) as Flowable<Any>
}
