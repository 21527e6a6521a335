/*
 * Builds category suggestions lazily by wrapping a CategorySuggestionCallable in
 * Observable.fromCallable. The repository query runs only when the Observable is subscribed to,
 * and it runs again for each new subscription. The callable gets the repository as a
 * SmartCategoryRepository, plus the query, from value and parent id taken from the param.
 */
package app.category2

import com.lorvotro.data.repository.CategorySuggestionCallable
import com.lorvotro.data.repository.SmartCategoryRepository
import app.rx.ObservableTransformerBase
import app.util2.MiscUtils
import com.lorvotro.domain.entity.category.CategorySuggestionObject
import domain.CategoryRepository2
import io.reactivex.Observable
import javax.inject.Inject

class GetCategorySuggestionUseCase2 @Inject constructor(
    private val repository: CategoryRepository2,
    private val transformer: ObservableTransformerBase
) : MiscUtils() {

    @Suppress("UNCHECKED_CAST")
    override fun doObserve(param: Any): Observable<List<CategorySuggestionObject>> {
        // The param must be a GetCategorySuggestionUseCaseParam; any other type throws a
        // ClassCastException here, before any Observable is created.
        param as GetCategorySuggestionUseCaseParam
        return Observable.fromCallable(
            CategorySuggestionCallable(
                (repository as SmartCategoryRepository),
                param.query,
                param.from,
                param.parentCategoryId
            )
        ).compose(transformer) as Observable<List<CategorySuggestionObject>>
    }
}
