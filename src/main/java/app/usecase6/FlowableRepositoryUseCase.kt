/*
 * Exposes the repository's stream of user objects as a Flowable, passed through the injected
 * transformer, for callers that take a Unit parameter.
 */
package app.usecase6

import app.repository.DataRepository
import app.rx.FlowableTransformerBase
import com.lorvotro.domain.entity.UserObject
import io.reactivex.Flowable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.FlowableUseCase

@Suppress("UNCHECKED_CAST")
class FlowableRepositoryUseCase @Inject constructor(private val repository: DataRepository, private val transformer: FlowableTransformerBase) : FlowableUseCase<UserObject, Unit>() {

    override fun t(param: Unit): Flowable<UserObject> {
        // The Unit parameter is unused. The cast is unchecked, so a mismatched element type would
        // surface only when a downstream consumer reads an item.
        return repository.getFlowableRepository().compose(transformer) as Flowable<UserObject>
    }
}
