package usecase

import app.category2.GetCategoryByIdUseCase
import com.lorvotro.domain.entity.category.CategoryObjectList
import io.reactivex.Flowable
import javax.inject.Inject

/**
 * The first-level categories under a category id, in call form: the built
 * [GetCategoryByIdUseCase]'s list.
 */
class GetCategoryLevel1UseCase @Inject constructor(
    private val getCategoryByIdUseCase: GetCategoryByIdUseCase
) {
    operator fun invoke(categoryId: Int): Flowable<CategoryObjectList> =
        getCategoryByIdUseCase.getCategories(categoryId).map { it as CategoryObjectList }
}
