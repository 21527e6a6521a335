package usecase

import app.category2.CategoryLevel2Request
import app.category2.GetCategoryItemsUseCase
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.category.CategoryObjectList
import io.reactivex.Flowable
import javax.inject.Inject

/**
 * The children of a category for the second-level list: the built [GetCategoryItemsUseCase]'s
 * list, read as one [CategoryObjectList].
 */
class GetCategoryLevel2UseCase @Inject constructor(
    private val getCategoryItemsUseCase: GetCategoryItemsUseCase
) {
    @Suppress("UNCHECKED_CAST")
    fun execute(params: CategoryLevel2Params): Flowable<CategoryObjectList> =
        getCategoryItemsUseCase.getCategories(CategoryLevel2Request(params.parentId, params.type))
            .map { CategoryObjectList(it as List<CategoryObject>) }
}
