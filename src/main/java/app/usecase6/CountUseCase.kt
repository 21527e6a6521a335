/*
 * Exposes the user repository's count as a Flowable of Long, passed through the injected
 * transformer.
 */
package app.usecase6

import app.repository.DataRepository
import app.rx.FlowableTransformerBase
import io.reactivex.Flowable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.FlowableUseCase

@Suppress("UNCHECKED_CAST")
class CountUseCase @Inject constructor(private val repository: DataRepository, private val transformer: FlowableTransformerBase) : FlowableUseCase<Long, Unit>() {

    override fun t(param: Unit): Flowable<Long> {
        // The cast is unchecked because of generic erasure, so a transformer that emits another
        // type fails only when the elements are consumed.
        return repository.getUserMarker().count().compose(transformer) as Flowable<Long>
    }
}
