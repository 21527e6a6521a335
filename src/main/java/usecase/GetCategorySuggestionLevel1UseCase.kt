package usecase

import app.category2.GetCategorySuggestionUseCase2
import app.category2.GetCategorySuggestionUseCaseParam
import com.lorvotro.domain.entity.category.CategorySuggestionObject
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The category suggestions for a query in the first-level list, in call form: the built
 * [GetCategorySuggestionUseCase2] searching from the list, under its parent when it has one (the level-1 list has none, as
 * the built level-1 view model asks).
 */
class GetCategorySuggestionLevel1UseCase @Inject constructor(
    private val getCategorySuggestionUseCase: GetCategorySuggestionUseCase2
) {
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(params: CategorySuggestionParams): Observable<List<CategorySuggestionObject>> =
        getCategorySuggestionUseCase.observe(
            GetCategorySuggestionUseCaseParam(params.query, params.from, params.parentCategoryId)
        ) as Observable<List<CategorySuggestionObject>>
}
