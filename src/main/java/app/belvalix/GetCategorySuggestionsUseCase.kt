/*
 * Casts the model to CategorySuggestObject and passes its searchText, provinceId and cityId to
 * serpRepository.suggestion. The resulting Observable is composed with the injected transformer,
 * and a model of any other type throws ClassCastException.
 */
package app.belvalix

import app.util2.MiscUtils
import app.rx.ObservableTransformerBase
import com.lorvotro.domain.entity.category.CategorySuggestObject
import repositories.SerpRepository
import io.reactivex.Observable
import javax.inject.Inject

class GetCategorySuggestionsUseCase @Inject constructor(
    private val serpRepository: SerpRepository,
    private val transformer: ObservableTransformerBase
) : MiscUtils() {
    override fun doObserve(model: Any): Observable<*> {
        model as CategorySuggestObject
        return serpRepository.suggestion(
            model.searchText,
            model.provinceId,
            model.cityId
        ).compose(transformer)
    }
}
