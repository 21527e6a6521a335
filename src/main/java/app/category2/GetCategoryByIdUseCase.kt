/*
 * Loads the categories for one id and wraps them as a single CategoryObjectList before applying
 * the injected transformer. The repository is used as a SmartCategoryRepository, and the second
 * argument to categories is fixed at 0. getCategories just calls t, so both entry points return
 * the same Flowable.
 */
package app.category2

import com.lorvotro.data.repository.SmartCategoryRepository
import com.lorvotro.domain.entity.category.CategoryObjectList
import app.rx.FlowableTransformerBase
import domain.CategoryRepository2
import io.reactivex.Flowable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.FlowableUseCase

class GetCategoryByIdUseCase @Inject constructor(
    private val repository: CategoryRepository2,
    private val transformer: FlowableTransformerBase
) : FlowableUseCase<Any?, Int>() {

    @Suppress("UNCHECKED_CAST")
    override fun t(param: Int): Flowable<Any?> {
        val categoryId = param
        // GetCategoryItemsUseCase passes a parent id in this second position, while this use case
        // always passes 0.
        return (repository as SmartCategoryRepository)
            .categories(categoryId, 0)
            // The level-1 list reads the categories as one CategoryObjectList.
            .map { CategoryObjectList(it) }
            .compose(transformer) as Flowable<Any?>
    }

    fun getCategories(categoryId: Int): Flowable<Any?> = t(categoryId)
}
