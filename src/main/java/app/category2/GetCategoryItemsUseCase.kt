package app.category2

import com.lorvotro.data.repository.SmartCategoryRepository
import app.rx.FlowableTransformerBase
import domain.CategoryRepository2
import io.reactivex.Flowable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.r_2

class GetCategoryItemsUseCase @Inject constructor(
    private val repository: CategoryRepository2,
    private val transformer: FlowableTransformerBase
) : r_2<Any, Any>() {

    override fun t(param: Any): Flowable<Any> {
        // param must be a CategoryLevel2Request; another type throws ClassCastException.
        val parameter = param as CategoryLevel2Request
        with(parameter) {
            // Both ids come from the request, and the injected repository must be a
            // SmartCategoryRepository or the cast throws.
            return (repository as SmartCategoryRepository)
                .categories(categoryId, parentId)
                .compose(transformer)
        }
    }
}
