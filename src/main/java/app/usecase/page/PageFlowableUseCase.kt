/*
 * Wraps a CategoryLookupCallable for a category id in a Flowable that emits one item per
 * subscription. It passes that through CompletableUseCase.mapFlowableErrors and then the injected
 * transformer.
 */
package app.usecase.page

import repositories.FilterRepository
import app.rx.FlowableTransformerBase
import com.lorvotro.data.repository.CategoryLookupCallable
import com.lorvotro.data.repository.FilterRepositoryImpl
import io.reactivex.Flowable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.CompletableUseCase
import org.osmdroid.tileprovider.modules.FlowableUseCase

class PageFlowableUseCase @Inject constructor(
    private val repository: FilterRepository,
    private val transformer: FlowableTransformerBase
) : FlowableUseCase<Any, Any?>() {

    override fun t(params: Any?): Flowable<Any> {
        val categoryId = params as Long
        // Requires FilterRepositoryImpl as the injected FilterRepository; any other implementation
        // fails this cast.
        val repositoryImpl = repository as FilterRepositoryImpl
        // Flowable.fromCallable runs the lookup lazily, once per subscriber, then completes.
        return CompletableUseCase.mapFlowableErrors(Flowable.fromCallable(CategoryLookupCallable(repositoryImpl, categoryId, 1)))
            .compose(transformer)
    }

}
