package usecase

import app.category2.GetCategorySuggestionUseCase2
import app.category2.GetCategorySuggestionUseCaseParam
import com.lorvotro.domain.entity.category.CategorySuggestionObject
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The category suggestions for a query under a parent category (the second-level list): the built
 * [GetCategorySuggestionUseCase2].
 */
class GetCategorySuggestionUseCase @Inject constructor(
    private val getCategorySuggestionUseCase: GetCategorySuggestionUseCase2
) {
    @Suppress("UNCHECKED_CAST")
    fun execute(params: CategorySuggestionParams): Observable<List<CategorySuggestionObject>> =
        getCategorySuggestionUseCase.observe(
            GetCategorySuggestionUseCaseParam(params.query, params.from, params.parentCategoryId)
        ) as Observable<List<CategorySuggestionObject>>
}
