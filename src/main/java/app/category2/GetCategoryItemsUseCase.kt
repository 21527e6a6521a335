/*
 * Streams the categories for a CategoryLevel2Request by passing its categoryId and parentId to the
 * repository and applying the injected transformer. execute and getCategories both delegate to t,
 * so all three entry points give the same stream.
 */
package app.category2

import app.rx.FlowableTransformerBase
import domain.CategoryRepository2
import io.reactivex.Flowable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.FlowableUseCase

class GetCategoryItemsUseCase @Inject constructor(
    private val repository: CategoryRepository2,
    private val transformer: FlowableTransformerBase
) : FlowableUseCase<Any?, CategoryLevel2Request>() {

    @Suppress("UNCHECKED_CAST")
    override fun t(param: CategoryLevel2Request): Flowable<Any?> {
        // Both ids come from the request.
        with(param) {
            return repository
                .categories(categoryId, parentId)
                .compose(transformer) as Flowable<Any?>
        }
    }

    /**
     * Adds nothing beyond t, and neither does getCategories.
     */
    fun execute(param: CategoryLevel2Request): Flowable<Any?> = t(param)

    fun getCategories(param: CategoryLevel2Request): Flowable<Any?> = t(param)
}
